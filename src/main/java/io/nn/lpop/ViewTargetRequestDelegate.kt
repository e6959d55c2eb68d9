/*
 * Adds to RequestDelegate a liveness check that cancels the request once its target view has left
 * the window.
 */
package io.nn.lpop

import androidx.lifecycle.Lifecycle
import coil.request.ImageRequest
import coil.target.GenericViewTarget
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job

/** Delegate of a request that loads into a view: it runs only while the view is attached to a window. */
class ViewTargetRequestDelegate(
    imageLoader: RealImageLoader,
    initialRequest: ImageRequest,
    private val target: GenericViewTarget<*>,
    lifecycle: Lifecycle,
    job: Job
) : RequestDelegate(lifecycle, job) {
    override fun assertActive() {
        // Throwing CancellationException makes coroutines treat this as cancellation rather than
        // as a failure. A view that has been detached fails this check.
        if (!target.view.isAttachedToWindow) {
            throw CancellationException("'ViewTarget.view' must be attached to a window.")
        }
    }
}
