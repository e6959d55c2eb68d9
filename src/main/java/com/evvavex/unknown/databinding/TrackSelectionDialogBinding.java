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

    public static TrackSelectionDialogBinding bind(View view) {
        // i always holds the ID being checked, so the exception names the first missing view. The
        // order is cancel button, ok button, tab layout, then view pager.
        int i = R.id.track_selection_dialog_cancel_button;
        if (((Button) UrlUtils.findChildViewById(view, R.id.track_selection_dialog_cancel_button)) != null) {
            i = R.id.track_selection_dialog_ok_button;
            if (((Button) UrlUtils.findChildViewById(view, R.id.track_selection_dialog_ok_button)) != null) {
                i = R.id.track_selection_dialog_tab_layout;
                if (((TabLayout) UrlUtils.findChildViewById(view, R.id.track_selection_dialog_tab_layout)) != null) {
                    i = R.id.track_selection_dialog_view_pager;
                    if (((HeightWrappingViewPager) UrlUtils.findChildViewById(view, R.id.track_selection_dialog_view_pager)) != null) {
                        // The root is cast to LinearLayout only after all four children have been
                        // found.
                        LinearLayout linearLayout = (LinearLayout) view;
                        return new TrackSelectionDialogBinding();
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static TrackSelectionDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static TrackSelectionDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The view is attached by hand after inflating, so bind always gets the layout root. A
        // non-null viewGroup is needed when z is true.
        View inflate = layoutInflater.inflate(R.layout.track_selection_dialog, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
