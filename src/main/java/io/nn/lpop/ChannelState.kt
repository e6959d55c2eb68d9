package io.nn.lpop

/** What a screen's load has reached: loading, loaded with a value, or failed with an error code. */
sealed class ChannelState<out T>
