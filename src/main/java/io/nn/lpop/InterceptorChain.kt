/*
 * Immutable chain position: withRequest and withSize copy it at the same index, while proceed
 * builds the next position and calls the interceptor at the current one.
 */
package io.nn.lpop

import coil.EventListener
import coil.intercept.Interceptor
import coil.request.ImageRequest
import coil.request.ImageResult
import coil.size.Size

/** Runs [interceptors] in turn from [index]; each proceeds to the next. */
class InterceptorChain(
    val initialRequest: ImageRequest,
    val interceptors: List<Any?>,
    val index: Int,
    override val request: ImageRequest,
    override val size: Size,
    val eventListener: EventListener,
    val isPlaceholderCached: Boolean
) : Interceptor.Chain {
    override fun withRequest(request: ImageRequest): Interceptor.Chain =
        InterceptorChain(initialRequest, interceptors, index, request, size, eventListener, isPlaceholderCached)

    override fun withSize(size: Size): Interceptor.Chain =
        InterceptorChain(initialRequest, interceptors, index, request, size, eventListener, isPlaceholderCached)

    override suspend fun proceed(request: ImageRequest): ImageResult {
        val next = InterceptorChain(initialRequest, interceptors, index + 1, request, size, eventListener, isPlaceholderCached)
        // For example, index 0 runs the first interceptor with a chain at index 1; proceeding past
        // the last index throws IndexOutOfBoundsException.
        return (interceptors[index] as Interceptor).intercept(next)
    }
}
