/*
 * On each destination change, walks every item of the view's menu and checks each one whose id
 * matches the new destination or one of its enclosing graphs.
 */
package io.nn.lpop

import android.os.Bundle
import android.view.Menu
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.navigation.NavigationView
import java.lang.ref.WeakReference

/**
 * Checks the menu item of the destination reached (or of one of its parents); kind 0 serves a
 * NavigationView, kind 1 a NavigationBarView. Once the view is gone the listener removes itself.
 */
class NavViewUpdater(
    private val viewRef: WeakReference<*>,
    private val navController: NavController,
    private val kind: Int,
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val view = viewRef.get()
        if (view == null) {
            navController.removeOnDestinationChangedListener(this)
            return
        }
        // Any kind but 0 means NavigationBarView; a view of the other class throws
        // ClassCastException.
        val menu: Menu = if (kind == 0) (view as NavigationView).menu else (view as NavigationBarView).menu
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            // hierarchy yields the destination and then each parent graph up to the root, so an
            // item for an enclosing graph matches too; nothing is unchecked here.
            if (destination.hierarchy.any { it.id == item.itemId }) item.isChecked = true
        }
    }
}
