/*
 * Wraps a deferred image result; disposed means the job is no longer active, so a finished job is
 * never cancelled.
 */
package io.nn.lpop

import coil.request.Disposable
import coil.request.ImageResult
import kotlinx.coroutines.Deferred

/** Disposable of one request: disposing cancels its job unless it has finished. */
class EmptyDisposable(override val job: Deferred<ImageResult>) : Disposable {
    override val isDisposed: Boolean get() = !job.isActive

    override fun dispose() {
        if (!isDisposed) job.cancel()
    }
}
