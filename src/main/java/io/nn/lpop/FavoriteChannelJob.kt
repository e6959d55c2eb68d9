/*
 * Saves the channel as a favourite through the dao, then flags the loaded search result with the
 * same slug; other result states are left unchanged.
 */
package io.nn.lpop

import com.evvavex.unknown.models.Channel
import com.evvavex.unknown.viewmodels.ViewModelSearch

class FavoriteChannelJob(val viewModel: ViewModelSearch, val channel: Channel) {
    suspend fun run() {
        viewModel.dao.updateFav(channel)
        val state = (viewModel.results.value as? ChannelLoadedState)
        if (state != null) {
            val channels = state.value
            channels.firstOrNull { it.slug == channel.slug }?.isFav = true
            // The mutated list is wrapped in a new state and reassigned so results holds a fresh
            // value.
            viewModel.results.value = ChannelLoadedState(channels)
        }
    }
}
