/*
 * A SharedFlow that reuses its upstream's replay cache and, on collection, passes each collector
 * to FlowCollectorWrapper along with the transform.
 */
package io.nn.lpop

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

class TransformedFlow<T>(val upstream: SharedFlow<T>, val transform: suspend FlowCollector<T>.() -> Unit) : SharedFlow<T> {
    override val replayCache: List<T>
        get() = upstream.replayCache

    // Collecting a shared flow never completes normally.
    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        // The unchecked casts to Any only adapt the generic types for the wrapper, since generics
        // are erased at runtime.
        upstream.collect(FlowCollectorWrapper(collector as FlowCollector<Any>, transform as suspend FlowCollector<Any>.() -> Unit) as FlowCollector<T>)
    }
}
