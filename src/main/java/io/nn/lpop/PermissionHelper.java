package io.nn.lpop;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/** Asks for runtime permissions; the answer comes to onRequestPermissionsResult. */
public final class PermissionHelper {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
