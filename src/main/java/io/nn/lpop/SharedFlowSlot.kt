package io.nn.lpop

import kotlin.coroutines.Continuation

/** A subscriber's slot in a shared flow; both calls run under the flow's lock. */
abstract class SharedFlowSlot {
    /** Takes this slot for a new subscriber; false when it is in use. */
    abstract fun allocate(flow: SharedFlowSlots): Boolean

    /** Frees this slot; returns the continuations to resume now that it is free. */
    abstract fun free(flow: SharedFlowSlots): Array<Continuation<Unit>?>
}
