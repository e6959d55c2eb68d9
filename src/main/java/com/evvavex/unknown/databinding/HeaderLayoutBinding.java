package com.evvavex.unknown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evvavex.unknown.R;

import io.nn.lpop.ViewBinding;

public final class HeaderLayoutBinding implements ViewBinding {

    /**
     * Only the root is checked: it must be non-null and a LinearLayout, or the cast throws
     * ClassCastException. This layout has no required child views.
     */
    public static HeaderLayoutBinding bind(View view) {
        if (view != null) {
            LinearLayout linearLayout = (LinearLayout) view;
            return new HeaderLayoutBinding();
        }
        throw new NullPointerException("rootView");
    }

    public static HeaderLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static HeaderLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflates without attaching so bind always receives the layout root. If z is true,
        // viewGroup must be non-null.
        View inflate = layoutInflater.inflate(R.layout.header_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
