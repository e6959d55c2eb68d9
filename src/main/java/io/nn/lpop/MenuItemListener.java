/*
 * Implementers write only onNavItemSelected; the default onNavigationItemSelected forwards each
 * selection to it and returns its boolean, which is true to show the item as selected.
 */
package io.nn.lpop;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;

/** A navigation view's item listener (Material's OnNavigationItemSelectedListener). */
public interface MenuItemListener extends NavigationView.OnNavigationItemSelectedListener {
    boolean onNavItemSelected(MenuItem item);

    @Override
    default boolean onNavigationItemSelected(MenuItem item) {
        return onNavItemSelected(item);
    }
}
