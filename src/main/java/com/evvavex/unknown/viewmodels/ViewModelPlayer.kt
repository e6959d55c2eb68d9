/*
 * Keeps the player screen's request and stream state. loadRequest builds a ServerSelection once,
 * from a Uri or from saved arguments, then either starts loading through observeState or stores
 * the query as streamUrl. updateRequest needs that request to exist first. fetchPlaybackUrl turns
 * a path into a playback URL and falls back to the path.
 */
package com.evvavex.unknown.viewmodels

import android.content.SharedPreferences
import android.net.Uri
import com.evvavex.unknown.models.StreamUrl
import io.nn.lpop.AdManager
import io.nn.lpop.BaseViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import io.nn.lpop.FetchPlaybackJson
import com.google.gson.Gson
import io.nn.lpop.LoadStreamUrl
import io.nn.lpop.LoadingState
import io.nn.lpop.PlayerCallback
import io.nn.lpop.ServerSelection
import io.nn.lpop.UrlUtils
import kotlinx.coroutines.withContext
import org.json.JSONObject
import kotlinx.coroutines.Dispatchers

class ViewModelPlayer(
    val savedState: SavedStateHandle,
    val assetManager: AdManager,
    val preferences: SharedPreferences,
    val gson: Gson
) : BaseViewModel() {

    /**
     * Stays null until loadRequest runs, and updateRequest throws while it is still null.
     */
    var request: ServerSelection? = null
    val trigger = MutableLiveData<io.nn.lpop.ChannelState<*>>()
    var streamUrl: StreamUrl? = null
    var retries = 0

    /**
     * LoadingState is set before the launch so observers of trigger see it first, and
     * PlayerCallback runs when the launched work completes.
     */
    fun observeState() {
        trigger.value = LoadingState
        UrlUtils.launch(
            this,
            LoadStreamUrl(this, this)
        ).invokeOnCompletion(PlayerCallback(this, 1))
    }

    suspend fun fetchPlaybackUrl(path: String, urlTemplate: String): String {
        return try {
            // Every %s is replaced, e.g. path /live/a with template api/%s gives api/live/a.
            val url = urlTemplate.replace("%s", path.removePrefix("/"))
            val jsonResponse = withContext(Dispatchers.IO, FetchPlaybackJson(url, null))
            val jsonObject = JSONObject(jsonResponse)
            jsonObject.getString("playback_url")
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure, including a missing playback_url key, returns path unchanged with its
            // leading slash kept.
            path // Return the original path if the fetch fails
        }
    }

    var firstLoad = true

    fun loadRequest(uri: Uri?) {
        // Only the first call does anything; later calls return at once.
        if (!firstLoad) return
        firstLoad = false
        // A Uri always becomes a stream request with format -1.
        val newRequest = if (uri != null) {
            ServerSelection(uri.toString(), -1, true)
        } else {
            // Read the navigation arguments from the saved state
            val arguments = savedState.keys().associateWith { savedState.get<Any?>(it) }
            // A missing isStream defaults to false and a missing format to -1, but a key present
            // with a null value throws; query must be present and non-null.
            val isStream = if (arguments.containsKey("isStream")) {
                savedState.get<Boolean>("isStream")
                    ?: throw IllegalArgumentException("Argument \"isStream\" of type boolean does not support null values")
            } else {
                false
            }
            if (!arguments.containsKey("query")) {
                throw IllegalArgumentException("Required argument \"query\" is missing and does not have an android:defaultValue")
            }
            val query = savedState.get<String>("query")
                ?: throw IllegalArgumentException("Argument \"query\" is marked as non-null but was passed a null value")
            val format = if (arguments.containsKey("format")) {
                savedState.get<Int>("format")
                    ?: throw IllegalArgumentException("Argument \"format\" of type integer does not support null values")
            } else {
                -1
            }
            ServerSelection(query, format, isStream)
        }

        request = newRequest

        if (!newRequest.isStream) {
            observeState()
        } else {
            streamUrl = StreamUrl(newRequest.query, "", 0)
        }
    }

    fun updateLink(newLink: String, index: Int? = null, url: StreamUrl? = null) {
        // Keeps the old format when index is null, and leaves request null if it was null.
        request = request?.copy(format = index ?: request!!.format)
        // An explicit url wins; otherwise the current stream gets the new link, or a new one is
        // made.
        streamUrl = url ?: streamUrl?.copy(link = newLink) ?: StreamUrl(newLink, "", 0)
    }

    fun updateRequest(newSlug: String, index: Int?) {
        // Unlike updateLink, a null index resets format to -1 instead of keeping it.
        request = request!!.copy(query = newSlug, format = index ?: -1)
        observeState()
    }


}
