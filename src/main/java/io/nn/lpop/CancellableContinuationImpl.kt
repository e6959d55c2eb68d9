/*
 * Lets a parent job cancel a waiting continuation by resuming it with a failure. An atomic flag
 * makes sure only the first cancel resumes it, and detachChild drops the link to the parent. The
 * parent handle is set from outside and should be detached once the continuation is done.
 */
package io.nn.lpop

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job

/**
 * A continuation that its parent job can cancel: cancelling resumes [delegate] with the cause, once.
 */
class CancellableContinuationImpl<T>(@JvmField val delegate: Continuation<T>) {
    /** The parent's handle for this child; detachChild disposes it. */
    @JvmField
    var parentHandle: DisposableHandle? = null

    /**
     * Guards delegate so it is resumed at most once by cancellation.
     */
    private val cancelled = AtomicBoolean(false)

    /** The cause a child is cancelled with when its parent is. */
    fun getContinuationCancellationCause(parent: Job): Throwable = CancellationException("Parent job $parent is cancelled")

    /** A continuation that resumes through a dispatched continuation can hand a cause to it. */
    fun isReusable(): Boolean = delegate is DispatchedContinuation<*>

    fun cancel(cause: Throwable?): Boolean {
        // compareAndSet lets one caller win a race. Later calls return false without touching the
        // delegate.
        if (!cancelled.compareAndSet(false, true)) return false
        // A null cause becomes a CancellationException, so the delegate always gets a non-null
        // failure.
        delegate.resumeWith(Result.failure(cause ?: CancellationException("Continuation was cancelled")))
        return true
    }

    fun detachChild() {
        // Safe to call twice, because the handle is cleared after its first dispose.
        parentHandle?.dispose()
        parentHandle = null
    }
}
