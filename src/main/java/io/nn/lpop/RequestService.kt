/*
 * Builds the result of a failed image request: a null-data failure falls back to the error
 * drawable when no fallback is set, and either drawable may be null.
 */
package io.nn.lpop

import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.NullRequestDataException

class RequestService(val imageLoader: RealImageLoader, systemCallbacks: PackageUtils) {
    /** A failed request shows its fallback drawable when its data was null, else its error drawable. */
    fun errorResult(request: ImageRequest, throwable: Throwable): ErrorResult {
        val drawable = if (throwable is NullRequestDataException) request.fallback ?: request.error else request.error
        return ErrorResult(drawable, request, throwable)
    }
}
