package io.nn.lpop

/** An entry [c] of the source [a], with its kind [b]. */
class pp1(@JvmField val a: vu0, @JvmField val b: Int, @JvmField val c: hu1)
