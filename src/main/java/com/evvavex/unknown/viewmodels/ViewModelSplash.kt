/*
 * Decides whether the app can start. It checks the network, then looks for su binaries, and only
 * then fetches the app data on the IO dispatcher. The data is stored in the shared AdManager for
 * the other view models before the loaded state is published. Nothing starts in init, so the
 * screen must call load.
 */
package com.evvavex.unknown.viewmodels

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvavex.unknown.models.AppData
import io.nn.lpop.AdManager
import io.nn.lpop.ChannelLoadedState
import io.nn.lpop.ChannelState
import io.nn.lpop.ErrorState
import io.nn.lpop.LoadingState
import io.nn.lpop.Parsers
import io.nn.lpop.launchLoad
import io.nn.lpop.loadResource
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Splash's view model: loads the app data (appdata.txt) from the server and publishes
 * LoadingState, ChannelLoadedState(appData) or ErrorState (0 no network, 1 a failed request,
 * 5 a rooted device).
 */
class ViewModelSplash(application: Application) : AndroidViewModel(application) {
    @JvmField
    val preferences: SharedPreferences = application.getSharedPreferences("rtstv", Context.MODE_PRIVATE)

    private val mutableState = MutableLiveData<ChannelState<AppData>>()
    @JvmField
    val state: LiveData<ChannelState<AppData>> = mutableState

    fun load() {
        val connectivity = getApplication<Application>().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION")
        if (connectivity.activeNetworkInfo?.isConnected != true) {
            mutableState.value = ErrorState(0)
            return
        }
        // If any one of these paths exists, the start stops with ErrorState(5) before any request.
        if (listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk").any { File(it).exists() }) {
            mutableState.value = ErrorState(5)
            return
        }
        // Set synchronously so the screen shows progress before the coroutine runs.
        mutableState.value = LoadingState
        launchLoad(mutableState) {
            // Read off the main thread. If parsing or the request throws, the two lines below are
            // skipped and launchLoad gets the failure.
            val appData: AppData = withContext(Dispatchers.IO) { loadResource(APP_DATA, null, Parsers.appData) }
            // Stored before the state is published, so an observer reacting to the loaded state
            // already finds appData and ads.
            AdManager.INSTANCE.setAppData(appData)
            mutableState.value = ChannelLoadedState(appData)
        }
    }

    private companion object {
        const val APP_DATA = "appdata.txt"
    }
}
