/*
 * Keeps at most one live Disposable for a view. Each new request replaces the previous one, and
 * clear empties the slot.
 */
package io.nn.lpop

import coil.request.Disposable
import coil.request.ImageResult
import kotlinx.coroutines.Deferred

/** The request loading into one view: a new one disposes the one before, and clear disposes it. */
class ViewTargetRequestManager {
    private var current: Disposable? = null

    @Synchronized
    fun getDisposable(job: Deferred<ImageResult>): Disposable {
        // The previous request is disposed before the new wrapper takes its place. Both methods
        // lock this manager, so a swap and a clear never interleave.
        current?.dispose()
        return EmptyDisposable(job).also { current = it }
    }

    @Synchronized
    fun clear() {
        current?.dispose()
        current = null
    }
}
