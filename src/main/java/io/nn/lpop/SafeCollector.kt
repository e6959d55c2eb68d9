/*
 * Each emit first calls ensureActive. Only when the emitting context differs by identity from the
 * cached one does it compare the two Job elements, and then it caches that context. A Job mismatch
 * makes check throw IllegalStateException before anything reaches collector. releaseIntercepted
 * clears the cache, so the next emit is checked again.
 */
package io.nn.lpop

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits to [collector] only from the coroutine that collects ([collectContext]'s job), and only while
 * it is active.
 */
class SafeCollector<T>(
    private val collector: FlowCollector<T>,
    private val collectContext: CoroutineContext
) : FlowCollector<T> {
    /** The context of the last checked emission; a new one is checked again. */
    private var lastEmissionContext: CoroutineContext? = null

    override suspend fun emit(value: T) {
        val emitContext = currentCoroutineContext()
        // A cancelled emitting coroutine throws CancellationException here, so no value is passed
        // on after cancellation.
        emitContext.ensureActive()
        // An identity comparison keeps repeated emits from one context to a single reference
        // check.
        if (emitContext !== lastEmissionContext) {
            check(emitContext[Job] === collectContext[Job]) {
                "Flow invariant is violated: emission from another coroutine is detected."
            }
            lastEmissionContext = emitContext
        }
        collector.emit(value)
    }

    /** Drops what this collector holds between emissions once its block is done. */
    fun releaseIntercepted() {
        lastEmissionContext = null
    }
}
