/*
 * Runs a search for the query argument as soon as the view model is made and publishes its states
 * in results. The favourite actions write through the same DAO as the other screens, in
 * viewModelScope, so they stop if the view model is cleared.
 */
package com.evvavex.unknown.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.evvavex.unknown.di.DatabaseModule
import com.evvavex.unknown.models.Channel
import io.nn.lpop.ChannelState
import io.nn.lpop.FavoriteChannelJob
import io.nn.lpop.FavoriteClearer
import io.nn.lpop.FavouriteDao
import io.nn.lpop.SearchLoader
import io.nn.lpop.launchLoad
import kotlinx.coroutines.launch

/** The search screen: results for its `query` argument; a result can be made or unmade a favourite. */
class ViewModelSearch(application: Application, savedState: SavedStateHandle) : AndroidViewModel(application) {
    val dao: FavouriteDao = DatabaseModule.database(application).favouriteDao()
    val results = MutableLiveData<ChannelState<List<Channel>>>()

    init {
        // Without a query argument, results stays empty until search is called. Each call replaces
        // the state through launchLoad.
        savedState.get<String>("query")?.let { search(it) }
    }

    fun search(text: String) = launchLoad(results) { SearchLoader(this, this@ViewModelSearch, text) }

    /** Makes the result a favourite. */
    fun updateFav(channel: Channel) = viewModelScope.launch { FavoriteChannelJob(this@ViewModelSearch, channel).run() }

    /** Unmakes the favourite with this slug. */
    fun removeFav(slug: String) = viewModelScope.launch { FavoriteClearer(this@ViewModelSearch, slug) }
}
