/*
 * submit wraps each DownloadRunnable, through newTaskFor, in an OrderedTask that the ordering
 * queue can compare; execute passes its runnable on unwrapped, and newTaskFor throws
 * ClassCastException for any other runnable.
 */
package io.nn.lpop;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A ThreadPoolExecutor whose work queue orders its tasks (a PriorityBlockingQueue in ExecutorHolder):
 * downloads wait by priority, then in the order they came.
 */
public final class PriorityThreadPool extends ThreadPoolExecutor {
    public PriorityThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit,
                              BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
    }

    @Override
    protected <T> RunnableFuture<T> newTaskFor(Runnable runnable, T value) {
        return new OrderedTask<>((DownloadRunnable) runnable, value);
    }

    private static final class OrderedTask<T> extends FutureTask<T> implements Comparable<OrderedTask<?>> {
        /**
         * Read at every comparison, so its priority and sequence decide the order.
         */
        private final DownloadTask task;

        OrderedTask(DownloadRunnable runnable, T value) {
            super(runnable, value);
            this.task = runnable.task;
        }

        @Override
        public int compareTo(OrderedTask<?> other) {
            // Higher ordinal first, then lower sequence. For ordinals 2 against 1, 1 - 2 = -1, so
            // the ordinal-2 task leaves the queue first; for equal priorities with sequences 5 and
            // 8, the result is -3, so 5 goes first.
            return task.priority == other.task.priority ? task.sequence - other.task.sequence : other.task.priority.ordinal() - task.priority.ordinal();
        }
    }
}
