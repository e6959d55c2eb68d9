package io.nn.lpop;

import androidx.appcompat.view.menu.ActionMenuItemView;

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
   * Returns null when the item has no provider or no overflow popup. A provider that is not an
   * ItemHolder throws ClassCastException.
   */
  @Override
  public final MenuModel getItemData()
  {
    PopupProvider provider = view.m;
    PopupListView popup = null;
    if (provider != null)
    {
      OverflowPopup overflowPopup = ((ItemHolder)provider).presenter.overflowPopup;
      if (overflowPopup != null) {
        popup = overflowPopup.getPopup();
      }
    }
    return popup;
  }
  
  @Override
  public final boolean forwardToPopup()
  {
    ActionMenuItemView view = this.view;
    PopupCallback callback = view.k;
    boolean forwarded = false;
    // Forwarding only counts once the item was invoked and its popup is showing
    if ((callback != null) && (callback.invokeItem(view.h)))
    {
      MenuModel menuModel = getItemData();
      if ((menuModel != null) && (menuModel.isShowing())) {
        forwarded = true;
      }
    }
    return forwarded;
  }
}
