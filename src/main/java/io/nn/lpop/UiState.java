/*
 * Completion is a volatile result plus a volatile flag, and listeners wait in three concurrent
 * queues. Every path that sets the result or adds a listener calls flushIfComplete, which drains
 * all three queues once the flag is set. Polling removes each listener as it is told, so a
 * listener runs at most once.
 */
package io.nn.lpop;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

/** A task: completes once with a result, then hands itself to each listener queued on it. */
public class UiState implements TaskResult {

    /**
     * Public, so callers may enqueue here directly; such listeners are told only on the next
     * flushIfComplete call.
     */
    public final Queue<ContinuationListener> listenerQueue = new ConcurrentLinkedQueue<>();

    private volatile boolean complete;

    private final Queue<ConfigCompleteListener> completeListeners = new ConcurrentLinkedQueue<>();

    private final Queue<Runnable> executorListeners = new ConcurrentLinkedQueue<>();

    public volatile Object result;

    public void setResult(Object value) {
        result = value;
        // The result is written before complete, so a thread that sees complete as true also sees
        // the result.
        complete = true;
        flushIfComplete();
    }

    /** Once complete, hands the task to the listeners queued so far. */
    public void flushIfComplete() {
        if (!complete) return;
        // The queues drain in a fixed order: continuation listeners, then complete listeners, then
        // executor listeners.
        for (ContinuationListener listener; (listener = listenerQueue.poll()) != null; ) listener.onComplete(this);
        for (ConfigCompleteListener listener; (listener = completeListeners.poll()) != null; ) listener.onComplete(this);
        for (Runnable listener; (listener = executorListeners.poll()) != null; ) listener.run();
    }

    /** Tells the listener once the task is complete (at once when it already is). */
    public UiState addOnCompleteListener(ConfigCompleteListener listener) {
        completeListeners.add(listener);
        flushIfComplete();
        return this;
    }

    /** Runs the listener on executor once the task is complete. */
    public void addListener(Executor executor, StateListener listener) {
        // The wrapper delays the hop to executor until flush time, so the listener runs on
        // executor and not on the completing thread.
        executorListeners.add(() -> executor.execute(() -> listener.onComplete(this)));
        flushIfComplete();
    }
}
