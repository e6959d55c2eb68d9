package io.nn.lpop;

/** Popup provider of a menu presenter's item views. */
public class ItemHolder implements PopupProvider {
    public PopupPresenter presenter;
}
