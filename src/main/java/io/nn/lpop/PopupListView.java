package io.nn.lpop;

/** The list popup of an overflow popup. */
public interface PopupListView extends MenuModel {
}
