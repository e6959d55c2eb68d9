/*
 * Keeps the search screen in step with the toolbar search item. It reads the current navigation
 * destination before either navigating or popping.
 */
package io.nn.lpop

import android.view.MenuItem
import com.evvavex.unknown.MainActivity
import com.evvavex.unknown.R

/** The toolbar's search item: expanding it opens the search screen, collapsing it leaves it. */
class SearchExpandListener(private val activity: MainActivity) : MenuItem.OnActionExpandListener {
    override fun onMenuItemActionExpand(item: MenuItem): Boolean {
        // The destination check stops a second search screen being pushed when the item expands
        // while search is already showing.
        if (activity.navController.currentDestination?.id != R.id.searchFragment) activity.navController.navigate(R.id.searchFragment)
        // Returning true lets the item expand.
        return true
    }

    override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
        // Popping only when search is current keeps a collapse from removing some other screen.
        if (activity.navController.currentDestination?.id == R.id.searchFragment) activity.navController.popBackStack()
        return true
    }
}
