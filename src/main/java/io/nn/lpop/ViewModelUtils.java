/*
 * Builds UiState results, either completed at once or completed later from an executor.
 */
package io.nn.lpop;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/** Task helpers. */
public final class ViewModelUtils {
    /** A state completed with its owner. */
    public static UiState createState(ViewModelOwner owner) {
        UiState state = new UiState();
        // Completed before it is returned, so callers see the owner straight away.
        state.setResult(owner);
        return state;
    }

    /** Runs callable on executor; the task completes with its result (null when it throws). */
    public static UiState call(Executor executor, Callable<?> callable) {
        UiState task = new UiState();
        // The returned task starts incomplete and is completed from the executor's thread once the
        // callable returns.
        executor.execute(() -> {
            Object result = null;
            try {
                result = callable.call();
            } catch (Exception e) {
                // A thrown Exception is printed and swallowed, so the task still completes, with
                // null, and callers cannot tell a failure from a null result.
                e.printStackTrace();
            }
            task.setResult(result);
        });
        return task;
    }
}
