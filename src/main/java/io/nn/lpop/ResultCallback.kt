/*
 * Forwards results into PlayerActivity. fallback stores the URL through the view model's
 * updateLink. deliver discards its argument and only calls initializePlayer(null).
 */
package io.nn.lpop

import com.evvavex.unknown.PlayerActivity

/** Where VideoUrlResolver hands its answer: fallback() takes the link to play, deliver() starts the player on it. */
class ResultCallback(private val activity: PlayerActivity) {
    fun fallback(url: String) {
        activity.viewModel.updateLink(url)
    }

    fun deliver(@Suppress("UNUSED_PARAMETER") value: Any?) {
        activity.initializePlayer(null)
    }
}
