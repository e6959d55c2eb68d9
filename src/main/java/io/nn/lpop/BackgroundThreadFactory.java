/*
 * Creates threads whose work runs wrapped in a PriorityRunnable built with this factory, the value
 * 10 and the task.
 */
package io.nn.lpop;

import java.util.concurrent.ThreadFactory;

public final class BackgroundThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(new PriorityRunnable(this, 10, runnable));
    }
}
