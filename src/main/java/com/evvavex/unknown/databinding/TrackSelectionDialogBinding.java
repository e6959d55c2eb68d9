package com.evvavex.unknown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;
import com.evvavex.unknown.R;
import com.evvavex.unknown.helpers.HeightWrappingViewPager;

import io.nn.lpop.UrlUtils;
import io.nn.lpop.ViewBinding;

public final class TrackSelectionDialogBinding implements ViewBinding {

    public static TrackSelectionDialogBinding bind(View rootView) {
        // id always holds the ID being checked, so the exception names the first missing view. The
        // order is cancel button, ok button, tab layout, then view pager.
        int id = R.id.track_selection_dialog_cancel_button;
        if (((Button) UrlUtils.findChildViewById(rootView, R.id.track_selection_dialog_cancel_button)) != null) {
            id = R.id.track_selection_dialog_ok_button;
            if (((Button) UrlUtils.findChildViewById(rootView, R.id.track_selection_dialog_ok_button)) != null) {
                id = R.id.track_selection_dialog_tab_layout;
                if (((TabLayout) UrlUtils.findChildViewById(rootView, R.id.track_selection_dialog_tab_layout)) != null) {
                    id = R.id.track_selection_dialog_view_pager;
                    if (((HeightWrappingViewPager) UrlUtils.findChildViewById(rootView, R.id.track_selection_dialog_view_pager)) != null) {
                        // The root is cast to LinearLayout only after all four children have been
                        // found.
                        LinearLayout linearLayout = (LinearLayout) rootView;
                        return new TrackSelectionDialogBinding();
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static TrackSelectionDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TrackSelectionDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is attached by hand after inflating, so bind always gets the layout root. A
        // non-null parent is needed when attachToParent is true.
        View root = inflater.inflate(R.layout.track_selection_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
