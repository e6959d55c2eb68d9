/*
 * Exposes the favourites table as LiveData straight from the DAO, so the list updates itself when
 * a row is added or removed. Removal runs in viewModelScope and is cancelled if the view model is
 * cleared.
 */
package com.evvavex.unknown.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.evvavex.unknown.di.DatabaseModule
import com.evvavex.unknown.models.Channel
import io.nn.lpop.AdManager
import io.nn.lpop.FavouriteDao
import io.nn.lpop.removeFavourite
import kotlinx.coroutines.launch

/** The favourites screen: every stored favourite; one can be removed by its slug. */
class ViewModelFavourite(application: Application) : AndroidViewModel(application) {
    val assetManager: AdManager = AdManager.INSTANCE
    val dao: FavouriteDao = DatabaseModule.database(application).favouriteDao()
    val favourites: LiveData<List<Channel>> = dao.getAll()

    fun removeFav(slug: String) = viewModelScope.launch { removeFavourite(this@ViewModelFavourite, slug) }
}
