/*
 * A coroutine completion hook that wakes a thread waiting on the result. onComplete unparks the
 * stored waiter. It skips the unpark when the waiter is itself the completing thread, because that
 * thread is running and not parked.
 */
package io.nn.lpop;

import java.util.concurrent.locks.LockSupport;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class ThreadUnparker extends CoroutineBase {
    public final Thread waiter;
    public final CoroutineDispatcher completion;

    public ThreadUnparker(CoroutineContext context, Thread thread, CoroutineDispatcher loop) {
        super(context, true);
        this.waiter = thread;
        this.completion = loop;
    }

    @Override
    public final void onComplete(Object state) {
        Thread currentThread = Thread.currentThread();
        Thread thread = this.waiter;
        // Wake the waiting thread unless it is the one completing
        if (!kotlin.jvm.internal.Intrinsics.areEqual(currentThread, thread)) {
            LockSupport.unpark(thread);
        }
    }
}
