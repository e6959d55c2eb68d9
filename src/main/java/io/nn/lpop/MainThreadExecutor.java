/*
 * Posts each task to a handler on the main looper, so execute returns at once and the tasks run
 * later, in the order they were posted.
 */
package io.nn.lpop;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

/** Runs each task on the main thread. */
public final class MainThreadExecutor implements Executor {

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable task) {
        handler.post(task);
    }
}
