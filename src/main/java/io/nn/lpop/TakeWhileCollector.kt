/*
 * Take-while collector: values pass through until the first rejected one, and that value is never
 * emitted downstream.
 */
package io.nn.lpop

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each value on to [downstream] while [predicate] returns true for it; the first other answer
 * aborts the collection with a [CollectAbortException] owned by this collector.
 */
class TakeWhileCollector(
    private val predicate: suspend (Any?) -> Any?,
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Only an answer equal to true continues. false, null or any non-Boolean answer aborts
        // before the value reaches downstream.
        if (predicate(value) != true) throw CollectAbortException(this)
        downstream.emit(value)
    }
}
