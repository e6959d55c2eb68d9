package io.nn.lpop;

/** A submenu's popup helper. */
public interface OverflowPopup {
    PopupListView getPopup();
}
