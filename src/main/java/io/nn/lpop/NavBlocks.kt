/*
 * animSetup and targetSetup set fields on the object passed in; parentStep gives a destination's
 * parent, which is null at the root graph, where a walk using it stops.
 */
package io.nn.lpop

import androidx.navigation.NavDestination

/** The setup blocks of a menu navigation: fade animations, the walk up the graph, pop up to (not including) the start. */
object NavBlocks {
    @JvmField
    val animSetup: (AnimPair) -> Unit = {
        it.enter = android.R.anim.fade_in
        it.exit = android.R.anim.fade_out
    }

    @JvmField
    val parentStep: (NavDestination) -> NavDestination? = { it.parent }

    @JvmField
    val targetSetup: (TargetOptions) -> Unit = { it.inclusive = false }
}
