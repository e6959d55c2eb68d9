/*
 * Gives ChannelsFragment its one action: opening the player for a channel slug.
 */
package com.evvavex.unknown.fragments

/** The navigation actions of ChannelsFragment. */
class ChannelsFragmentDirections private constructor() {
    companion object {
        fun actionChannelsToChannelDetail(query: String?) = ChannelDetailAction(query)
    }
}
