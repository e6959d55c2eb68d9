package io.nn.lpop

/** One query parameter of a deep link: the argument names [b] it holds. */
class vu1(@JvmField val b: List<String>)
