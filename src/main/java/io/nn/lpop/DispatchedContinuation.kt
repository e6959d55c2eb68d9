/*
 * Wraps a continuation so that each resume is posted as a task to a coroutine dispatcher instead
 * of running on the caller's thread, while the context stays the wrapped continuation's own. A
 * shared marker object and an atomic field updater let the reusable state be swapped without
 * locking.
 */
package io.nn.lpop

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

/** Marks a reusable dispatched continuation as claimed by a cancellable continuation. */
@JvmField
val REUSABLE_CLAIMED = Any()

/**
 * Resumes [continuation] through [dispatcher]. Its reusable state (null, [REUSABLE_CLAIMED] or a
 * stored cancellation cause) is changed through [reusableUpdater].
 */
class DispatchedContinuation<T>(
    @JvmField val dispatcher: CoroutineDispatcher,
    @JvmField val continuation: Continuation<T>
) : Continuation<T> {
    @Volatile
    private var reusableState: Any? = null

    override val context: CoroutineContext get() = continuation.context

    // The result is captured in the Runnable, so the wrapped continuation receives it whenever the
    // dispatcher gets round to running the task.
    override fun resumeWith(result: Result<T>) =
        dispatcher.dispatch(context, Runnable { continuation.resumeWith(result) })

    companion object {
        @JvmField
        val reusableUpdater = AtomicReferenceFieldUpdater.newUpdater(
            DispatchedContinuation::class.java, Any::class.java, "reusableState"
        )
    }
}
