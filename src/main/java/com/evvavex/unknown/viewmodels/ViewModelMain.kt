/*
 * Holds the main screen's categories and drawer links, both read from the shared AdManager. The
 * categories start loading in init, so the first observer sees a loading or loaded state.
 */
package com.evvavex.unknown.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evvavex.unknown.models.Cat
import io.nn.lpop.ActivityBinder
import io.nn.lpop.AdManager
import io.nn.lpop.CatsLoader
import io.nn.lpop.ChannelState
import io.nn.lpop.launchLoad

/** The main screen's view model: the drawer's links from the app data Splash loaded, and the ads. */
class ViewModelMain : ViewModel() {
    @JvmField
    val assetManager: AdManager = AdManager.INSTANCE
    @JvmField
    val activityBinder = ActivityBinder(assetManager)

    /** The home screen's categories (cats.txt), loaded by CatsLoader. */
    val mutableState = MutableLiveData<ChannelState<List<Cat>>>()
    val categories: LiveData<ChannelState<List<Cat>>> = mutableState

    init {
        // The first load, with no categories shown yet.
        getCats("cats.txt", emptyList())
    }

    /** Loads the categories again through CatsLoader; the home screen passes their file, [query], and the [cats] it shows, which stay until the new list arrives. */
    fun getCats(query: String, cats: List<Cat>) = launchLoad(mutableState) { CatsLoader(this, this@ViewModelMain) }

    /** 0 the Telegram link, 1 more apps, 2 the update website; empty before the app data is loaded. */
    fun getLink(index: Int): String {
        val appData = assetManager.appData ?: return ""
        // Any index other than 0 and 1, including a negative one, gives the update website.
        return when (index) {
            0 -> appData.telegram
            1 -> appData.more_apps
            else -> appData.update_web
        }
    }
}
