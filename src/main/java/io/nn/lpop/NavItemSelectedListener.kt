/*
 * NavigationUI looks up the destination that matches the item's id and navigates there; its
 * result, true only when navigation happened, is returned, so the bar marks the item selected only
 * then.
 */
package io.nn.lpop

import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import com.google.android.material.navigation.NavigationBarView

/** A bottom navigation item navigates to its destination (NavigationUI). */
class NavItemSelectedListener(
    private val navController: NavController,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean =
        NavigationUI.onNavDestinationSelected(item, navController)
}
