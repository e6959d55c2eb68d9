package com.evvavex.unknown.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.evvavex.unknown.di.DatabaseModule
import com.evvavex.unknown.models.Channel
import io.nn.lpop.AdManager
import io.nn.lpop.FavouriteDao

/** The favourites screen: every stored favourite. */
class ViewModelFavourite(application: Application) : AndroidViewModel(application) {
    val assetManager: AdManager = AdManager.INSTANCE
    val dao: FavouriteDao = DatabaseModule.database(application).favouriteDao()
    val favourites: LiveData<List<Channel>> = dao.getAll()
}
