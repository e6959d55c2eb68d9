/*
 * Fetches the channel file named by the player's request query on the IO dispatcher, picks the
 * stream URL at request.format, and then fires the trigger with the loaded item.
 */
package io.nn.lpop

import com.evvavex.unknown.models.ChannelItem
import com.evvavex.unknown.viewmodels.ViewModelPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async

class LoadStreamUrl(private val scope: CoroutineScope, private val player: ViewModelPlayer) {
    suspend operator fun invoke() {
        // request must be non-null or the !! throws. A query of "abc" gives "channels/abc.txt".
        val url = "channels/${player.request!!.query}.txt"

        val data: ChannelItem = scope.async(Dispatchers.IO + Job()) {
            loadResource<ChannelItem>(url, null, Parsers.channelItem)
        }.await()
        // Missing URLs or an out-of-range request.format leave streamUrl null.
        player.streamUrl = data.streamUrls?.let { ListUtils.getOrNull(player.request!!.format, it) }
        // streamUrl is set before the trigger fires, so trigger observers read the new URL.
        player.trigger.value = ChannelLoadedState(data)
    }
}
