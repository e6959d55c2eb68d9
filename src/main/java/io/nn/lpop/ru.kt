package io.nn.lpop

/** Collection helpers: [M] adds every element of an iterable to a collection. */
object ru {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun M(elements: Iterable<*>, destination: MutableCollection<*>): Boolean =
        (destination as MutableCollection<Any?>).addAll(elements)
}
