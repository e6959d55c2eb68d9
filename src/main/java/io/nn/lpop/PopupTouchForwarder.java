/*
 * Both ForwardingListener hooks delegate to abstract methods, getPopup to getItemData and
 * onForwardingStarted to forwardToPopup, so subclasses decide the popup and when forwarding
 * begins.
 */
package io.nn.lpop;

import android.view.View;

import androidx.appcompat.view.menu.ShowableListMenu;
import androidx.appcompat.widget.ForwardingListener;

/** AppCompat's ForwardingListener: touches on the view are forwarded to the popup that getItemData gives. */
public abstract class PopupTouchForwarder extends ForwardingListener {
    public PopupTouchForwarder(View src) {
        super(src);
    }

    public abstract ShowableListMenu getItemData();

    public abstract boolean forwardToPopup();

    @Override
    public ShowableListMenu getPopup() {
        return getItemData();
    }

    @Override
    protected boolean onForwardingStarted() {
        // Replaces the base behaviour; forwarding starts only when this returns true.
        return forwardToPopup();
    }
}
