package com.evvavex.unknown.viewmodels

import androidx.lifecycle.ViewModel
import io.nn.lpop.ActivityBinder
import io.nn.lpop.AdManager

/** The main screen's view model: the drawer's links from the app data Splash loaded, and the ads. */
class ViewModelMain : ViewModel() {
    @JvmField
    val assetManager: AdManager = AdManager.INSTANCE
    @JvmField
    val activityBinder = ActivityBinder(assetManager)

    /** 0 the Telegram link, 1 more apps, 2 the update website; empty before the app data is loaded. */
    fun getLink(index: Int): String {
        val appData = assetManager.appData ?: return ""
        return when (index) {
            0 -> appData.telegram
            1 -> appData.more_apps
            else -> appData.update_web
        }
    }
}
