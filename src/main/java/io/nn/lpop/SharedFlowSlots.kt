/*
 * Manages a growable pool of reusable subscriber slots under this object's monitor. allocateSlot
 * lazily creates the array or doubles it, then scans round-robin from nextIndex for a slot whose
 * allocate call succeeds; freeSlot releases a slot and resumes the continuations it returns.
 */
package io.nn.lpop

import kotlin.coroutines.Continuation

abstract class SharedFlowSlots {
    @JvmField
    var slots: Array<SharedFlowSlot?>? = null
    @JvmField
    var subscriptionCount: Int = 0
    @JvmField
    var nextIndex = 0

    abstract fun newSlotArray(): Array<SharedFlowSlot?>

    abstract fun newSlot(): SharedFlowSlot

    fun allocateSlot(): SharedFlowSlot {
        synchronized(this) {
            var slots = this.slots
            if (slots == null) {
                slots = newSlotArray()
                this.slots = slots
            } else if (subscriptionCount >= slots.size) {
                slots = slots.copyOf(slots.size * 2)
                this.slots = slots
            }
            var index = nextIndex
            var slot: SharedFlowSlot?
            do {
                slot = slots[index]
                if (slot == null) {
                    slot = newSlot()
                    slots[index] = slot
                }
                // Wraps to 0 past the end, so the next scan starts just after the slot taken now.
                if (++index >= slots.size) index = 0
            } while (!slot.allocate(this))
            nextIndex = index
            subscriptionCount = subscriptionCount + 1
            return slot
        }
    }

    fun freeSlot(slot: SharedFlowSlot) {
        val toResume: Array<Continuation<Unit>?>
        synchronized(this) {
            subscriptionCount = subscriptionCount - 1
            // When the last subscriber leaves, the next scan starts again from the front.
            if (subscriptionCount == 0) nextIndex = 0
            toResume = slot.free(this)
        }
        // Resumed after the synchronized block, so continuation code never runs while the lock is
        // held.
        for (cont in toResume) {
            cont?.resumeWith(Result.success(Unit))
        }
    }
}
