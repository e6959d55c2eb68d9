package io.nn.lpop

/** Gives the item at an index. */
fun interface mj1 {
    fun c(index: Int): Any?
}
