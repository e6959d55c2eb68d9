/*
 * Closes the Splash activity when its dialog is cancelled.
 */
package io.nn.lpop;

import android.content.DialogInterface;

import com.evvavex.unknown.Splash;

/** A cancelled dialog closes Splash. */
public final class CancelListener implements DialogInterface.OnCancelListener {
    private final Splash splash;

    public CancelListener(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling, by Back or an outside tap, finishes the whole activity rather than only the
        // dialog.
        splash.finish();
    }
}
