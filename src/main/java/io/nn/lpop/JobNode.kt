/*
 * Gives completion handlers attached to a JobSupport a common base. dispose detaches a handler in
 * one of two ways: it unlinks the handler from the job's node list, or, when the handler alone is
 * the job's state, it swaps that state back to EMPTY_ACTIVE. job must be assigned before dispose,
 * toString or parent is used.
 */
package io.nn.lpop

import kotlinx.coroutines.CompletionHandler
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job

/**
 * Node registered in a [JobSupport]; disposing it unlinks it from the job's state.
 */
abstract class JobNode : LockFreeLinkedListNode(), DisposableHandle, Incomplete, CompletionHandler {
    final override val isActive: Boolean get() = true
    final override val list: NodeList? get() = null

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var job: JobSupport

    open val parent: Job get() = job

    final override fun dispose() {
        val job = this.job
        while (true) {
            val state = job.state
            if (state !is JobNode) {
                // The job keeps a node list: unlink this node from it
                if (state is Incomplete && state.list != null) {
                    while (true) {
                        val next = this.next
                        // A Removed successor means this node was already deleted, so there is
                        // nothing left to do.
                        if (next is Removed) {
                            next.ref
                            return
                        }
                        if (next === this) return
                        val nextNode = next as LockFreeLinkedListNode
                        // The Removed marker is cached on the successor, so repeated deletions
                        // reuse one marker object.
                        var removed = LockFreeLinkedListNode.REMOVED_REF.get(nextNode) as Removed?
                        if (removed == null) {
                            removed = Removed(nextNode)
                            LockFreeLinkedListNode.REMOVED_REF.lazySet(nextNode, removed)
                        }
                        do {
                            // Swapping next for the marker deletes this node logically, and
                            // correctPrev then repairs the back links. The CAS retries while next
                            // is unchanged, and the outer loop re-reads it if next has changed.
                            if (LockFreeLinkedListNode.NEXT.compareAndSet(this, next, removed)) {
                                nextNode.correctPrev()
                                return
                            }
                        } while (LockFreeLinkedListNode.NEXT.get(this) === next)
                    }
                }
                return
            }
            // A different single node as the state means this node is no longer attached.
            if (state !== this) return
            // This node is the job's whole state: reset it to the empty state
            do {
                // Retries only while the state is still this node; if another thread changed it,
                // the outer loop re-reads the state.
                if (JobSupport.STATE.compareAndSet(
                        job,
                        state,
                        JobStates.EMPTY_ACTIVE
                ))
                    return
            } while (JobSupport.STATE.get(job) === state)
        }
    }

    final override fun toString() = "${this::class.java.simpleName}@${DebugStrings.hexAddress(this)}[job@${DebugStrings.hexAddress(job)}]"
    /**
     * Cancellation calls the handler with the cause unless a subclass overrides this.
     */
    open fun onCancelled(cause: Throwable?) = invoke(cause)
}
