package io.nn.lpop

/** Collection helpers: [P] appends one element, [a0] appends all elements of another iterable. */
object tu {
    @JvmStatic
    fun P(collection: Collection<*>, element: Any?): List<Any?> = collection + element

    @JvmStatic
    fun a0(collection: Collection<*>, elements: Iterable<*>): List<Any?> = collection + elements
}
