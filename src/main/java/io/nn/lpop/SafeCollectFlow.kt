/*
 * Runs an action against a SafeCollector that wraps the downstream collector, releases it even if
 * the action throws, then collects the upstream flow.
 */
package io.nn.lpop

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SafeCollectFlow<T>(
    @JvmField
    val action: suspend SafeCollector<T>.() -> Unit,
    @JvmField
    val flow: Flow<T>
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            safeCollector.action()
        } finally {
            safeCollector.releaseIntercepted()
        }
        // Upstream values go straight to the original collector, not through the SafeCollector.
        flow.collect(collector)
    }
}
