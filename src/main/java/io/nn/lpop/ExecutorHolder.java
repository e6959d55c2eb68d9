/*
 * Builds a fixed-size thread pool whose waiting tasks are ordered by a priority queue, plus a
 * scheduler.
 */
package io.nn.lpop;

import java.util.concurrent.Executors;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class ExecutorHolder {
    /**
     * Twice the processor count plus one; with 4 processors the pool gets 9 threads.
     */
    public static final int POOL_SIZE = 2 * Runtime.getRuntime().availableProcessors() + 1;

    public final PriorityThreadPool executor;
    public final Scheduler scheduler;

    public ExecutorHolder() {
        BackgroundThreadFactory threadFactory = new BackgroundThreadFactory();

        // Core and maximum sizes are equal and keep-alive is zero, so the pool never grows or
        // shrinks.
        this.executor = new PriorityThreadPool(
                POOL_SIZE,
                POOL_SIZE,
                0,
                TimeUnit.MILLISECONDS,
                new PriorityBlockingQueue<>(),
                threadFactory
        );
        Executors.newSingleThreadExecutor();
        this.scheduler = new Scheduler(0);
    }
}
