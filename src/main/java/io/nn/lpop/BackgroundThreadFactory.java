package io.nn.lpop;

import java.util.concurrent.ThreadFactory;

public final class BackgroundThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable r) {
        PriorityRunnable pRunnable = new PriorityRunnable(this, 10, r);
        return new Thread(pRunnable);
    }
}
