package io.nn.lpop

/** A failed result: its error. */
class lg2(@JvmField val a: Throwable)
