package io.nn.lpop

/** The final state of a store that failed: its error. */
class FinalState(@JvmField val error: Throwable)
