package io.nn.lpop

import android.view.MenuItem
import com.evvavex.unknown.MainActivity
import com.evvavex.unknown.R

/** The toolbar's search item: collapsing it leaves the search screen. */
class SearchExpandListener(private val activity: MainActivity) : MenuItem.OnActionExpandListener {
    override fun onMenuItemActionExpand(item: MenuItem): Boolean = true

    override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
        if (activity.navController.currentDestination?.id == R.id.searchFragment) activity.navController.popBackStack()
        return true
    }
}
