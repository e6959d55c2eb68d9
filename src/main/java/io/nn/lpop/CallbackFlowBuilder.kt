/*
 * Runs the producer block through ChannelFlowBuilder, then requires that the block has already
 * closed the channel for sending, so a block that returns with the channel still open fails
 * instead of finishing quietly.
 */
package io.nn.lpop

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.ProducerScope

class CallbackFlowBuilder<T>(
    block: suspend ProducerScope<T>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: Int
) :
    ChannelFlowBuilder<T>(
        block, context, capacity, onBufferOverflow
    ) {
    override suspend fun produceImpl(scope: ProducerScope<T>) {
        super.produceImpl(scope)
        // check throws IllegalStateException if the block returned before the channel closed, for
        // example after registering a listener without suspending in awaitClose.
        check(scope.channel.isClosedForSend) {
            "'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\n" +
                "Otherwise, a callback/listener may leak in case of external cancellation.\n" +
                "See callbackFlow API documentation for the details."
        }
    }
}
