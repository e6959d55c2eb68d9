/*
 * Loads one category's channel list as soon as the view model is made. Every state passes through
 * launchLoad into mutableChannels, and load can be called again to retry.
 */
package com.evvavex.unknown.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.evvavex.unknown.models.Channel
import io.nn.lpop.AdManager
import io.nn.lpop.ChannelState
import io.nn.lpop.LoadChannels
import io.nn.lpop.launchLoad

/** A category's channels (its `query` argument is the list's path); the live-events list without one. */
class ChannelsViewModel(savedState: SavedStateHandle) : ViewModel() {
    /**
     * Without a query argument, the live-events list is the one loaded.
     */
    private val category: String = savedState.get<String>("query") ?: "events.txt"
    val assetManager: AdManager = AdManager.INSTANCE
    val mutableChannels = MutableLiveData<ChannelState<List<Channel>>>()
    val channels: LiveData<ChannelState<List<Channel>>> = mutableChannels

    init {
        load()
    }

    fun load() = launchLoad(mutableChannels) { LoadChannels(this@ChannelsViewModel, category)(this) }
}
