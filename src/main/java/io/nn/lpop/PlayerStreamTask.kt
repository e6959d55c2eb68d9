/*
 * Suspends until fetchPlaybackUrl returns, then passes the URL to updateLink twice: as the link
 * and inside a copy of the StreamUrl whose other fields, such as api, are kept.
 */
package io.nn.lpop

import com.evvavex.unknown.models.StreamUrl
import com.evvavex.unknown.viewmodels.ViewModelPlayer
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The api-template stream: asks the template for the link's playback URL (the link itself when that
 * fails) and makes it the view model's stream.
 */
class PlayerStreamTask(
    private val url: StreamUrl,
    private val player: ViewModelPlayer,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val playbackUrl = player.fetchPlaybackUrl(url.link, url.api)
        player.updateLink(playbackUrl, null, url.copy(link = playbackUrl))
    }
}
