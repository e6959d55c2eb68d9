/*
 * Retry click handler. It hides Splash's error layout through the binding, then calls load on the
 * splash view model taken from Splash's lazy viewModel.
 */
package io.nn.lpop;

import android.view.View;

import com.evvavex.unknown.Splash;
import com.evvavex.unknown.viewmodels.ViewModelSplash;

/** Splash's Retry: hides the error and loads the app data again. */
public final class SplashRetryListener implements View.OnClickListener {
    private final Splash splash;

    public SplashRetryListener(Splash splash, int kind) {
        this.splash = splash;
    }

    @Override
    public void onClick(View view) {
        splash.getBinding().errorLayout.rootView.setVisibility(View.GONE);
        ((ViewModelSplash) splash.viewModel.getValue()).load();
    }
}
