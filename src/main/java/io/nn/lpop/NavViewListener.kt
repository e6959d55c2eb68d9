/*
 * The drawer closes only when NavigationUI navigated, so tapping an item with no matching
 * destination leaves it open.
 */
package io.nn.lpop

import android.view.MenuItem
import androidx.customview.widget.Openable
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import com.google.android.material.navigation.NavigationView

/** A navigation view item navigates to its destination (NavigationUI), then the drawer holding the view closes. */
class NavViewListener(
    private val navController: NavController,
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val navView: NavigationView,
) : NavigationView.OnNavigationItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val handled = NavigationUI.onNavDestinationSelected(item, navController)
        // Only a direct parent that implements Openable, such as a DrawerLayout, is closed; for
        // any other parent the cast gives null and nothing happens.
        if (handled) (navView.parent as? Openable)?.close()
        return handled
    }
}
