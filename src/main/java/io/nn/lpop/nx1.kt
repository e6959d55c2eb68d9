package io.nn.lpop

/** Told when the job it watches ends. */
fun interface nx1 {
    fun l0()
}
