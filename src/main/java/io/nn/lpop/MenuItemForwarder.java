package io.nn.lpop;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.ShowableListMenu;

public final class MenuItemForwarder
  extends PopupTouchForwarder
{
  public final ActionMenuItemView view;
  
  public MenuItemForwarder(ActionMenuItemView actionMenuItemView)
  {
    super(actionMenuItemView);
    view = actionMenuItemView;
  }
  
  /**
   * Returns null: ActionMenuItemView keeps its popup callback private (only a setter is public),
   * so no overflow popup is found here.
   */
  @Override
  public final ShowableListMenu getItemData()
  {
    return null;
  }
  
  @Override
  public final boolean forwardToPopup()
  {
    ActionMenuItemView view = this.view;
    MenuBuilder.ItemInvoker callback = (MenuBuilder.ItemInvoker) view.getParent();
    boolean forwarded = false;
    // Forwarding only counts once the item was invoked and its popup is showing
    if ((callback != null) && (callback.invokeItem(view.getItemData())))
    {
      ShowableListMenu menuModel = getItemData();
      if ((menuModel != null) && (menuModel.isShowing())) {
        forwarded = true;
      }
    }
    return forwarded;
  }
}
