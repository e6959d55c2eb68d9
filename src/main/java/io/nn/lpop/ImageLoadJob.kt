/*
 * Starts the image fetch as a deferred job on the main dispatcher, which runs at once if already
 * on the main thread. For a GenericViewTarget, it clears the request manager for that target's
 * view, then suspends until the fetch result arrives.
 */
package io.nn.lpop

import coil.request.ImageRequest
import coil.target.GenericViewTarget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class ImageLoadJob(
    private val imageLoader: RealImageLoader,
    private val request: ImageRequest
) {

    suspend fun run(scope: CoroutineScope): Any? {

        val job = scope.async(
            Dispatchers.Main.immediate,
            block = { DataFetchCoroutine(imageLoader, request).invokeSuspend() }
        )

        request.target.run {
            if (this is GenericViewTarget<*>) {
                BitmapConfigs.requestManager(this.view).clear()
            }
        }

        return job.await()
    }
}
