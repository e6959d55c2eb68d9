/*
 * Functional interface returning the item at an index, possibly null.
 */
package io.nn.lpop

/** Gives the item at an index. */
fun interface ItemProvider {
    fun itemAt(index: Int): Any?
}
