/*
 * Presents either a wrapped flow or a collector block as one Flow, chosen by kind set in the
 * constructor: 0 for a flow, 1 for a block. A wrapped flow is collected through WrappedCollector,
 * while a block runs against a SafeCollector bound to the caller's coroutine context.
 */
package io.nn.lpop

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

class FlowAdapter : Flow<Any> {
    val kind: Int
    val source: Any

    constructor(source: Flow<Any>) {
        kind = 0
        this.source = source
    }

    constructor(block: suspend FlowCollector<Any>.() -> Unit) {
        kind = 1
        this.source = block
    }

    override suspend fun collect(collector: FlowCollector<Any>) {
        when (kind) {
            0 -> (source as Flow<Any>).collect(WrappedCollector(collector))
            else -> {
                val safeCollector = SafeCollector(collector, coroutineContext)
                try {
                    (source as suspend FlowCollector<Any>.() -> Unit).invoke(safeCollector)
                } finally {
                    // Runs in finally so the collector is released whether the block completes or
                    // throws.
                    safeCollector.releaseIntercepted()
                }
            }
        }
    }
}
