/*
 * Base of a suspend function's state machine. A resume feeds the value into invokeSuspend and
 * passes the outcome on, unless the machine suspended again.
 */
package io.nn.lpop

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Continuation of a suspend function's state machine: a resume runs [invokeSuspend] with the value
 * (a failure is thrown on to [completion]), and a result that is not COROUTINE_SUSPENDED goes on to
 * [completion].
 */
abstract class ContinuationImpl(@JvmField val completion: Continuation<Any?>) : Continuation<Any?> {
    /**
     * It shares the caller's context, so dispatcher and job come from the completion.
     */
    override val context: CoroutineContext get() = completion.context

    abstract fun invokeSuspend(result: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        // getOrThrow rethrows an incoming failure inside runCatching, so the step sees it as an
        // exception and completion sees it as a failure.
        val outcome = runCatching { invokeSuspend(result.getOrThrow()) }
        // COROUTINE_SUSPENDED is a marker object compared by identity. Seeing it means a later
        // resume will finish the step.
        if (outcome.getOrNull() === COROUTINE_SUSPENDED) return
        completion.resumeWith(outcome)
    }
}
