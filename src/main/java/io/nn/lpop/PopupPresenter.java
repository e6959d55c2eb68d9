package io.nn.lpop;

/** Menu presenter that holds the popup of an item's submenu while it is open. */
public class PopupPresenter {
    public OverflowPopup overflowPopup;
}
