/*
 * Chains a task onto another by running a continuation on an executor when the source finishes.
 */
package io.nn.lpop;

import java.util.concurrent.Executor;

/** Runs the continuation on the source task's result on the executor, and completes task with its answer. */
public final class ContinuationListener {

    private final Executor executor;
    private final ParamsAction continuation;
    private final UiState task;

    public ContinuationListener(Executor executor, ParamsAction continuation, UiState task) {
        this.executor = executor;
        this.continuation = continuation;
        this.task = task;
    }

    public void onComplete(UiState source) {
        // The source's result is read on the executor thread, and the continuation's return value
        // becomes task's result.
        executor.execute(() -> task.setResult(continuation.then(source.result)));
    }
}
