/*
 * Dialog button handler that opens the system uninstall screen for the given package through an
 * ACTION_DELETE intent with a package: URI.
 */
package io.nn.lpop;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.evvavex.unknown.Splash;

/** Asks the system to uninstall the old app. */
public final class UninstallListener implements DialogInterface.OnClickListener {
    private final Splash splash;
    private final String packageName;

    public UninstallListener(Splash splash, String packageName) {
        this.splash = splash;
        this.packageName = packageName;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Started from Splash, so the uninstall screen opens above the splash activity.
        splash.startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName)));
    }
}
