package io.nn.lpop

/** The final state of a store that failed: its error. */
class yo0(@JvmField val a: Throwable)
