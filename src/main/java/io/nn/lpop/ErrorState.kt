package io.nn.lpop

/** A load failed: code 0 no internet, 1 connection error, 5 rooted device, any other unexpected. */
class ErrorState(@JvmField val code: Int) : ChannelState<Nothing>()
