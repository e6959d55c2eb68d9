/*
 * A cold flow that runs block as a producer for each collector, through a buffered channel and in
 * a given context.
 */
package io.nn.lpop

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn

/**
 * A flow whose values are sent by [block] from a producer coroutine running in [context], through a
 * channel of [capacity] (onBufferOverflow is the ordinal of [BufferOverflow]).
 */
open class ChannelFlowBuilder<T>(
    private val block: suspend ProducerScope<T>.() -> Unit,
    private val context: CoroutineContext,
    private val capacity: Int,
    private val onBufferOverflow: Int
) : Flow<T> {
    /**
     * Open so a subclass can change how values are produced, with the same buffering and context.
     */
    open suspend fun produceImpl(scope: ProducerScope<T>) = block(scope)

    /**
     * Each collect builds a new channelFlow, so every collector starts its own producer.
     */
    override suspend fun collect(collector: FlowCollector<T>) =
        channelFlow<T> { produceImpl(this) }
            .buffer(capacity, BufferOverflow.entries[onBufferOverflow])
            .flowOn(context)
            .collect(collector)
}
