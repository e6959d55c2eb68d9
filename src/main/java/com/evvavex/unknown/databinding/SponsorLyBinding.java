package com.evvavex.unknown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvavex.unknown.R;

import io.nn.lpop.UrlUtils;
import io.nn.lpop.ViewBinding;

public final class SponsorLyBinding implements ViewBinding {

    /**
     * Requires a sponsor_image child; if it is absent this throws NullPointerException naming that
     * resource. The root must also be a ConstraintLayout.
     */
    public static SponsorLyBinding bind(View view) {
        if (((ImageView) UrlUtils.findChildViewById(view, R.id.sponsor_image)) != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            return new SponsorLyBinding();
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.sponsor_image)));
    }

    public static SponsorLyBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static SponsorLyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflates detached and attaches afterwards, so bind sees the layout root either way; z
        // true needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.sponsor_ly, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
