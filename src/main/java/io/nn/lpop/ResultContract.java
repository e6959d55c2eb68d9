/*
 * Wraps the system permission dialog as a one-permission contract. createIntent packs the single
 * permission into a one-element request-multiple-permissions intent. parseResult turns the
 * returned grant array back into a SplashEvent.
 */
package io.nn.lpop;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/** Asks for one permission; the answer is a SplashEvent. */
public final class ResultContract extends ActivityResultContract<String, SplashEvent> {
    @Override
    public Intent createIntent(Context context, String permission) {
        return new Intent(ActivityResultContracts.RequestMultiplePermissions.ACTION_REQUEST_PERMISSIONS)
                .putExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS, new String[]{permission});
    }

    @Override
    public SplashEvent parseResult(int resultCode, Intent intent) {
        // resultCode is not consulted. A null intent, a missing array and an empty array all count
        // as denied, and only a first entry equal to PERMISSION_GRANTED grants. For example, a
        // dismissed dialog that returns no extras gives granted false.
        int[] results = intent == null ? null : intent.getIntArrayExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS);
        return new SplashEvent(results != null && results.length > 0 && results[0] == PackageManager.PERMISSION_GRANTED);
    }
}
