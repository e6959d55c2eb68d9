/*
 * Builds a binding for the header layout. The binding can come from an existing root view or from
 * inflating the layout resource. It keeps no view references, so bind only checks that the root is
 * non-null and casts it to LinearLayout.
 */
package com.evvavex.unknown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evvavex.unknown.R;

import io.nn.lpop.ViewBinding;

public final class HeaderLayoutBinding implements ViewBinding {

    public static HeaderLayoutBinding bind(View rootView) {
        if (rootView != null) {
            // The cast throws ClassCastException if the root is not a LinearLayout.
            LinearLayout linearLayout = (LinearLayout) rootView;
            return new HeaderLayoutBinding();
        }
        // Only a null root reaches here, and the message is the parameter name.
        throw new NullPointerException("rootView");
    }

    public static HeaderLayoutBinding inflate(LayoutInflater inflater) {
        // Passes no parent and no attachment, so the view stays detached.
        return inflate(inflater, null, false);
    }

    public static HeaderLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so bind always receives the layout root. If attachToParent is
        // true, parent must be non-null.
        View root = inflater.inflate(R.layout.header_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
