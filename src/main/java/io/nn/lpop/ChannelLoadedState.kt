package io.nn.lpop

/** A load finished with its value (categories, channels, a channel item, the app data). */
class ChannelLoadedState<out T>(@JvmField val value: T) : ChannelState<T>()
