/*
 * Sets the running thread's priority with Process.setThreadPriority before the task starts, where
 * lower numbers mean higher priority; the thread keeps it afterwards.
 */
package io.nn.lpop;

import android.os.Process;

/** Runs the wrapped task at the given thread priority. */
public final class PriorityRunnableWrapper implements Runnable {
    public final Runnable runnable;
    public final int priority;

    public PriorityRunnableWrapper(Runnable runnable, int priority) {
        this.runnable = runnable;
        this.priority = priority;
    }

    @Override
    public void run() {
        Process.setThreadPriority(priority);
        runnable.run();
    }
}
