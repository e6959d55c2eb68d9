/*
 * Runs an image request through RealImageLoader.executeRequest with 0 as the third argument and
 * returns its result unchanged.
 */
package io.nn.lpop

import coil.request.ImageRequest
import kotlinx.coroutines.CoroutineScope

internal object RepositoryFetchCoroutine {
    suspend fun CoroutineScope.fetch(imageLoader: RealImageLoader, request: ImageRequest): Any {
        return RealImageLoader.executeRequest(imageLoader, request, 0)
    }
}
