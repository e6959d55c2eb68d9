/*
 * Forwards each value unchanged and suspends until downstream.emit returns, so back-pressure
 * passes straight through.
 */
package io.nn.lpop

import kotlinx.coroutines.flow.FlowCollector

/** Hands every value on to [downstream], which the upstream flow never sees itself. */
class WrappedCollector(private val downstream: FlowCollector<Any>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) = downstream.emit(value)
}
