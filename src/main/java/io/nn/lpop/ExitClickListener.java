/*
 * Click handler that finishes the splash activity together with the activities below it in its
 * task; the kind argument is ignored.
 */
package io.nn.lpop;

import android.view.View;

import com.evvavex.unknown.Splash;

/** Exit: closes every activity of the app. */
public final class ExitClickListener implements View.OnClickListener {
    private final Splash splash;

    public ExitClickListener(Splash splash, int kind) {
        this.splash = splash;
    }

    @Override
    public void onClick(View view) {
        splash.finishAffinity();
    }
}
