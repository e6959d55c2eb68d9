/*
 * Holds the single main thread executor that download callbacks are posted through.
 */
package io.nn.lpop;

public final class ExecutorProvider {

    public static final MainThreadExecutor mainThread = new MainThreadExecutor();
}
