/*
 * Gives FavouriteFragment its one action: opening the player for a favourite's slug.
 */
package com.evvavex.unknown.fragments

/** The navigation actions of FavouriteFragment. */
class FavouriteFragmentDirections private constructor() {
    companion object {
        fun actionFavouriteToChannelDetail(query: String?) = ChannelDetailAction(query)
    }
}
