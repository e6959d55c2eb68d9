package io.nn.lpop

/** Told that the work it waits for completed. */
fun interface cn2 {
    fun b()
}
