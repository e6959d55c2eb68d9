/*
 * Starts Splash's data load once remote config activation has finished.
 */
package io.nn.lpop;

import com.evvavex.unknown.Splash;
import com.evvavex.unknown.viewmodels.ViewModelSplash;

/** Once the remote config is activated, Splash's view model loads the app data. */
public final class ConfigCompleteListener {
    private final RemoteConfig remoteConfig;
    private final Splash splash;

    public ConfigCompleteListener(RemoteConfig remoteConfig, int kind, Splash splash) {
        this.remoteConfig = remoteConfig;
        this.splash = splash;
    }

    /**
     * The task's outcome is not read, so load() runs whether or not activation succeeded.
     */
    public void onComplete(UiState task) {
        ((ViewModelSplash) splash.viewModel.getValue()).load();
    }
}
