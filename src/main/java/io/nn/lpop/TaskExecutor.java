/*
 * Synchronous executor: execute runs the task inline, so exceptions reach the caller of execute.
 */
package io.nn.lpop;

import java.util.concurrent.Executor;

/** Kind 18: runs each task at once on the calling thread. */
public final class TaskExecutor implements Executor {
    public TaskExecutor(int kind) {
    }

    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
