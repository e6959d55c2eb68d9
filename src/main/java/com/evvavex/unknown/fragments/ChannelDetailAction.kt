/*
 * The navigation action to the player screen, with the slug carried as its query argument; each
 * list fragment's directions return it.
 */
package com.evvavex.unknown.fragments

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.evvavex.unknown.R

/** Navigation to a channel's detail, the player, with the channel's slug as its `query` argument. */
data class ChannelDetailAction(val query: String?) : NavDirections {
    override val actionId: Int get() = R.id.playerActivity
    override val arguments: Bundle get() = bundleOf("query" to query)
}
