/*
 * Runs a flow through a TakeWhileCollector built from the predicate and the downstream collector,
 * and treats an abort carrying that same collector as normal completion rather than an error.
 */
package io.nn.lpop

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal object FlowCollectWrapper {
    /**
     * Collects values from [source] flow through a wrapper built from
     * [predicate] and the provided [collector].
     */
    suspend fun collect(
        source: Flow<Any?>,
        collector: FlowCollector<Any?>,
        predicate: suspend (Any?) -> Any?,
    ) {
        // Each call makes its own collector, so the identity check below ends only this collection
        // and lets an abort from an enclosing wrapper propagate.
        val takeWhile = TakeWhileCollector(predicate, collector)
        try {
            source.collect(takeWhile)
        } catch (e: CollectAbortException) {
            // only an abort raised by this wrapper ends the collection quietly
            if (e.owner !== takeWhile) throw e
        }
    }
}
