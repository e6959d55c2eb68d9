/*
 * Cancels the wrapped continuation when the job this node is attached to completes, using a cause
 * taken from that job. A reusable continuation first posts the cause into its dispatched
 * delegate's reusable slot with compare-and-set and returns if the slot was claimed or already
 * holds a cause. Otherwise the continuation is cancelled directly and, if not reusable, detached.
 */
package io.nn.lpop

class CancellableResumeHandler(val continuation: CancellableContinuationImpl<*>) : JobNode() {
    override fun invoke(cause: Throwable?) {
        val parentJob = job
        val child = continuation
        val cancellationCause = child.getContinuationCancellationCause(parentJob)
        // A reusable continuation hands the cancellation to its dispatched delegate when possible
        if (child.isReusable()) {
            val dispatched = child.delegate as DispatchedContinuation<*>
            // The loop retries after a lost compare-and-set; a claimed slot takes the cause, a
            // stored Throwable means a cause is already posted, and any other state is cleared to
            // null before falling through.
            while (true) {
                val updater = DispatchedContinuation.reusableUpdater
                val state = updater.get(dispatched)
                val claimed = REUSABLE_CLAIMED
                if (state == claimed) {
                    if (updater.compareAndSet(dispatched, claimed, cancellationCause)) {
                        return
                    }
                    continue
                }
                if (state is Throwable) {
                    return
                }
                if (updater.compareAndSet(dispatched, state, null)) {
                    break
                }
            }
        }
        child.cancel(cancellationCause)
        if (!child.isReusable()) {
            child.detachChild()
        }
    }
}
