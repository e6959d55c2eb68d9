/*
 * A suspending lambda object that loads the page at a fixed URL through VideoPageLoader; its scope
 * and completion arguments go unused.
 */
package io.nn.lpop

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** GETs [url] with the app's HTTP client and returns the answer's body. */
class FetchPlaybackJson(
    private val url: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String = VideoPageLoader.load(url)
}
