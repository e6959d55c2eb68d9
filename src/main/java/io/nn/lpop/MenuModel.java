package io.nn.lpop;

import androidx.appcompat.view.menu.ShowableListMenu;

/** A popup menu that touches can be forwarded to: AppCompat's ShowableListMenu. */
public interface MenuModel extends ShowableListMenu {
}
