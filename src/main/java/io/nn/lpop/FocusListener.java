/*
 * Routes a view's focus change to one of two hosts chosen by type. With type 0 the host is a
 * CreateWindowStackEntry whose icon is refreshed; with any other type it is an EdgeGlow whose
 * focus state is updated.
 */
package io.nn.lpop;

import android.view.View;

public final class FocusListener implements View.OnFocusChangeListener {
    public final int type;
    public final FocusHost host;

    public FocusListener(FocusHost host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.type) {
            case 0:
                // The host must match the type given at construction, or this cast throws
                // ClassCastException.
                CreateWindowStackEntry entry = (CreateWindowStackEntry) this.host;
                entry.updateIcon(entry.shouldShowIcon());
                return;
            default:
                EdgeGlow edgeGlow = (EdgeGlow) this.host;
                edgeGlow.hasFocus = hasFocus;
                edgeGlow.refreshState();
                // Losing focus also unchecks the view and clears needsRefresh, after refreshState
                // has already seen the new focus value.
                if (!hasFocus) {
                    edgeGlow.setChecked(false);
                    edgeGlow.needsRefresh = false;
                }
                return;
        }
    }
}
