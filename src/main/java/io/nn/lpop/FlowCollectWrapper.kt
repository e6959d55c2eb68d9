package io.nn.lpop

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal object FlowCollectWrapper {
    /**
     * Collects values from [source] flow through a wrapper built from
     * [transform] and the provided [collector].
     */
    suspend fun collect(
        source: Flow<Any?>,
        collector: FlowCollector<Any?>,
        transform: suspend (Any?) -> Any?,
    ) {
        val intercepted = TakeWhileCollector(transform, collector)
        try {
            source.collect(intercepted)
        } catch (e: CollectAbortException) {
            // only an abort raised by this wrapper ends the collection quietly
            if (e.owner !== intercepted) throw e
        }
    }
}
