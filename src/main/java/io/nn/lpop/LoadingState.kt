package io.nn.lpop

/** A load is running. */
object LoadingState : ChannelState<Nothing>()
