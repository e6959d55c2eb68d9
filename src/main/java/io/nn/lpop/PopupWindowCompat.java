/*
 * Static helpers that pass straight through to PopupWindow's overlap-anchor and window-layout-type
 * getters and setters, adding no checks or state.
 */
package io.nn.lpop;

import android.widget.PopupWindow;

public abstract class PopupWindowCompat {

    public static boolean isOverlapAnchor(PopupWindow p) {
        return p.getOverlapAnchor();
    }

    public static int getWindowLayoutType(PopupWindow p) {
        return p.getWindowLayoutType();
    }

    public static void setOverlapAnchor(PopupWindow p, boolean overlapAnchor) {
        p.setOverlapAnchor(overlapAnchor);
    }

    public static void setWindowLayoutType(PopupWindow p, int layoutType) {
        p.setWindowLayoutType(layoutType);
    }

}
