/*
 * Clears a channel's favorite flag in the database inside a transaction, then updates the matching
 * loaded search result.
 */
package io.nn.lpop

import androidx.room.withTransaction
import com.evvavex.unknown.models.Channel
import com.evvavex.unknown.viewmodels.ViewModelSearch

suspend fun FavoriteClearer(viewModel: ViewModelSearch, slug: String) {
    val dao = viewModel.dao as DatabaseHolder
    dao.database.withTransaction { clearFavorite(dao, slug) }
    val state = viewModel.results.value
    if (state is ChannelLoadedState) {
        val updated = state.value.find { channel: Channel -> channel.slug == slug }
        updated?.isFav = false
        // A new state object is assigned because the list itself was changed in place.
        viewModel.results.value = ChannelLoadedState(state.value)
    }
}
