package io.nn.lpop;

import android.os.Bundle;
import java.util.Properties;

/**
 * Stand-in for Firebase Remote Config. Nothing is fetched from outside: fetch() reads the values
 * from this machine's settings, the system properties named {@code remoteconfig.<key>} (for
 * example {@code -Dremoteconfig.new_api=http://127.0.0.1:8080/}), and activate() makes the
 * fetched values current.
 */
public final class RemoteConfig {

    static final String PREFIX = "remoteconfig.";

    /** The active values. */
    public final Bundle configReader = new Bundle();

    private final Properties fetched = new Properties();

    /** Runs the config's background work (setting its settings). */
    public final java.util.concurrent.Executor executor = java.util.concurrent.Executors.newSingleThreadExecutor();

    /** The settings last set (fetch timeout, minimum fetch interval). */
    public volatile RemoteConfigSettings settings;

    public void fetch() {
        // Synchronous here; Firebase's fetch returns a Task and goes to its servers.
        fetched.clear();
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith(PREFIX)) fetched.setProperty(name.substring(PREFIX.length()), System.getProperty(name));
        }
    }

    /** Makes the fetched values current; the task completes with true. */
    public UiState activate() {
        for (String key : fetched.stringPropertyNames()) configReader.putString(key, fetched.getProperty(key));
        UiState task = new UiState();
        // Always true here; Firebase's activate gives false when the fetched values were already
        // active.
        task.setResult(true);
        return task;
    }
}
