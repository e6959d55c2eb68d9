/*
 * Links live in volatile fields that, after construction, this class changes only through the
 * companion's field updaters, so threads relink nodes by compare-and-set without locks. A new node
 * links to itself, and correctPrev reads that self-link as having no predecessor.
 */
package io.nn.lpop

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Node of a doubly linked list changed by compare-and-set. A node is deleted by swapping its next
 * pointer for a [Removed] marker; correctPrev then links the next live node past deleted ones.
 */
open class LockFreeLinkedListNode {
    @Volatile
    private var nextRef: Any = this
    @Volatile
    private var prevRef: LockFreeLinkedListNode = this
    @Volatile
    private var removedRef: Removed? = null

    val next: Any get() = nextRef

    /** Unlinks the deleted nodes before this one. */
    fun correctPrev() {
        while (true) {
            val prev = prevRef
            // Stops at a self-link or at a live predecessor, one whose next is not a Removed
            // marker.
            if (prev === this || prev.nextRef !is Removed) return
            val prevPrev = prev.prevRef
            // If another thread moved a link first, a compare-and-set fails, and the loop rereads
            // and retries.
            NEXT.compareAndSet(prevPrev, prev, this)
            PREV.compareAndSet(this, prev, prevPrev)
        }
    }

    companion object {
        @JvmField
        val NEXT = AtomicReferenceFieldUpdater.newUpdater(LockFreeLinkedListNode::class.java, Any::class.java, "nextRef")
        @JvmField
        val PREV = AtomicReferenceFieldUpdater.newUpdater(
            LockFreeLinkedListNode::class.java, LockFreeLinkedListNode::class.java, "prevRef"
        )
        @JvmField
        val REMOVED_REF = AtomicReferenceFieldUpdater.newUpdater(LockFreeLinkedListNode::class.java, Removed::class.java, "removedRef")
    }
}
