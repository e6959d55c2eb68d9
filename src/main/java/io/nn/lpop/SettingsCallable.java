/*
 * Deferred task that installs a settings object on a RemoteConfig when it is called, and returns
 * null.
 */
package io.nn.lpop;

import java.util.concurrent.Callable;

/** Sets the remote config's settings. */
public final class SettingsCallable implements Callable<Object> {
    private final RemoteConfig remoteConfig;
    private final RemoteConfigSettings settings;

    public SettingsCallable(RemoteConfig remoteConfig, int kind, RemoteConfigSettings settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Object call() {
        // A plain field assignment: the settings change only when call runs, not when the callable
        // is constructed.
        remoteConfig.settings = settings;
        return null;
    }
}
