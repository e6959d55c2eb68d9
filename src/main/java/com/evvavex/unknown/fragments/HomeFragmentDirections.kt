package com.evvavex.unknown.fragments

/** The navigation actions of HomeFragment. */
class HomeFragmentDirections private constructor() {
    companion object {
        fun actionChannelsToChannelDetail(query: String?) = ChannelDetailAction(query)
    }
}
