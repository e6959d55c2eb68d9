/*
 * Supplies threads in one of two ways, chosen by the constructor and stored in kind. The disk-IO
 * form numbers each new thread from an AtomicInteger owned by this factory, giving arch_disk_io_0,
 * arch_disk_io_1 and so on. The named form hands the task, wrapped to run at the default thread
 * priority, to the platform default factory and gives every thread the same name. The source and
 * nameOrCounter fields are cast according to kind, so they must match what the constructor stored.
 */
package io.nn.lpop;

import android.os.Process;

import java.io.Serializable;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import androidx.arch.core.executor.DefaultTaskExecutor;

/**
 * Kind 0 numbers its threads with a shared counter; kind 1 wraps a default factory and gives
 * every thread the same fixed name.
 */
public final class NamedThreadFactory implements ThreadFactory {
    public final int kind;
    public final Object source;
    public final Serializable nameOrCounter;

    public NamedThreadFactory(String name) {
        this.kind = 1;
        this.source = Executors.defaultThreadFactory();
        this.nameOrCounter = name;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Serializable nameOrCounter = this.nameOrCounter;
        switch (this.kind) {
            case 0:
                {
                    Thread thread = new Thread(runnable);
                    // getAndIncrement is atomic, so threads created at the same time still get
                    // distinct numbers.
                    thread.setName("arch_disk_io_" + ((AtomicInteger) nameOrCounter).getAndIncrement());
                    return thread;
                }
            default:
                {
                    // Wrapping the runnable lets the task set its own thread priority once it
                    // starts, instead of keeping whatever the default factory assigns.
                    Thread thread = ((ThreadFactory) this.source).newThread(new PriorityRunnableWrapper(runnable, Process.THREAD_PRIORITY_DEFAULT));
                    thread.setName((String) nameOrCounter);
                    return thread;
                }
        }
    }

    public NamedThreadFactory(DefaultTaskExecutor executor) {
        this.kind = 0;
        this.source = executor;
        this.nameOrCounter = new AtomicInteger(0);
    }
}
