/*
 * Eagerly created singleton whose only state is one executor holder, reached through getInstance.
 */
package io.nn.lpop;

/** Holds the threads downloads run on. */
public final class DownloadCore {
    private static final DownloadCore INSTANCE = new DownloadCore();

    public final ExecutorHolder executors = new ExecutorHolder();

    public static DownloadCore getInstance() {
        return INSTANCE;
    }
}
