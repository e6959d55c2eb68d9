/*
 * Interface for handing an image request to a loader and getting back a handle to dispose it.
 */
package io.nn.lpop

import coil.request.Disposable
import coil.request.ImageRequest

/** Takes image requests to run in the background. */
interface Callback {
    fun enqueue(request: ImageRequest): Disposable
}
