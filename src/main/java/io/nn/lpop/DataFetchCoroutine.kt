/*
 * Runs the stored request through RealImageLoader.executeRequest with this store, passing 1 as the
 * third argument.
 */
package io.nn.lpop

import coil.request.ImageRequest

class DataFetchCoroutine(
    val store: RealImageLoader,
    val request: ImageRequest,
) {
    suspend fun invokeSuspend(): Any? = RealImageLoader.executeRequest(store, request, 1)
}
