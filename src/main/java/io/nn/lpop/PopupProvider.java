package io.nn.lpop;

/** Gives a menu item view its popup. */
public interface PopupProvider {
}
