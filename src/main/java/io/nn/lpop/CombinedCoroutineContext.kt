/*
 * Immutable linked list of coroutine context elements: each node holds one element and points to
 * the rest, and the innermost parent is a lone element. Lookups walk from the newest element
 * outward, fold visits the oldest first, and equality compares the count and the membership of
 * elements without regard to order.
 */
package io.nn.lpop

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class CombinedCoroutineContext(
    @JvmField
    val element: CoroutineContext.Element,
    @JvmField
    val parent: CoroutineContext
) : CoroutineContext,
    Serializable {
    /**
     * Counts this node, each further node and the terminal element: one node over an element gives
     * 2, two nodes give 3.
     */
    private fun size(): Int {
        var cur = this
        var size = 2
        while (true) {
            cur = cur.parent as? CombinedCoroutineContext ?: return size
            size++
        }
    }

    private fun contains(element: CoroutineContext.Element): Boolean = get(element.key) == element

    /**
     * Walks the other chain and checks that each of its elements, including the terminal one, is
     * found here under its own key.
     */
    private fun containsAll(context: CombinedCoroutineContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.parent
            if (next is CombinedCoroutineContext) {
                cur = next
            } else {
                return contains(next as CoroutineContext.Element)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is CombinedCoroutineContext &&
            other.size() == size() &&
            other.containsAll(this)
    }

    /**
     * A recursive sum of element hashes, so the result does not depend on order, matching equals.
     */
    override fun hashCode(): Int = parent.hashCode() + element.hashCode()

    /**
     * The parent is folded first, so the operation sees elements from oldest to newest.
     */
    override fun <R> fold(
        initial: R,
        operation: (R, CoroutineContext.Element) -> R
    ): R = operation(parent.fold(initial, operation), element)

    /**
     * Checks the newest element first, so the first match by key along the chain is returned.
     */
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.parent
            if (next is CombinedCoroutineContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    /**
     * If this node holds the key, dropping it leaves just the parent; otherwise removal happens
     * deeper, reusing this node when nothing changed and collapsing to the bare element when the
     * rest became EmptyCoroutineContext.
     */
    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        element[key]?.let { return parent }
        val newParent = parent.minusKey(key)
        return when {
            newParent === parent -> this
            newParent === EmptyCoroutineContext -> element
            else -> CombinedCoroutineContext(element, newParent)
        }
    }

    override fun plus(context: CoroutineContext): CoroutineContext = super.plus(context)

    /**
     * Prints elements oldest first, for example [a, b] for a node b over element a.
     */
    override fun toString(): String = "[" + fold(
        ""
    ) { acc: String, element: CoroutineContext.Element ->
        if (acc.isEmpty()) element.toString() else "$acc, $element"
    } + "]"
}
