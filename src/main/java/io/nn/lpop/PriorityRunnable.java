/*
 * Sets the priority of the thread that runs it, then runs the task there; the thread keeps that
 * priority after the task ends.
 */
package io.nn.lpop;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

/** Runs the wrapped task at the given thread priority (10 is THREAD_PRIORITY_BACKGROUND). */
public final class PriorityRunnable implements Runnable {
    public final int priority;
    public final Runnable runnable;

    public PriorityRunnable(ThreadFactory factory, int priority, Runnable runnable) {
        this.priority = priority;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        Process.setThreadPriority(priority);
        runnable.run();
    }
}
