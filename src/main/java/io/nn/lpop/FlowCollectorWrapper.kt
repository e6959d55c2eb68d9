/*
 * Passes emits straight to downstream, while collectSafely runs transform on a SafeCollector over
 * downstream, releases it, then repeats on downstream when that is also a wrapper, so a chain runs
 * every transform outermost first.
 */
package io.nn.lpop

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

class FlowCollectorWrapper(
    val downstream: FlowCollector<Any>,
    val transform: suspend FlowCollector<Any>.() -> Unit
) : FlowCollector<Any> by downstream {

    suspend fun collectSafely() {
        val safeCollector = SafeCollector<Any>(downstream, coroutineContext)
        try {
            transform(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
        val next = downstream
        if (next is FlowCollectorWrapper) {
            next.collectSafely()
        }
    }
}
