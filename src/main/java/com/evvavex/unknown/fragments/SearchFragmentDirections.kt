/*
 * Gives SearchFragment its one action: opening the player for a result's slug.
 */
package com.evvavex.unknown.fragments

/** The navigation actions of SearchFragment. */
class SearchFragmentDirections private constructor() {
    companion object {
        fun actionSearchToChannelDetail(query: String?) = ChannelDetailAction(query)
    }
}
