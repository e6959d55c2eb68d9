/*
 * Builds a binding for the sponsor layout after checking that it contains the sponsor image. Both
 * inflate overloads route the new view through bind, which rejects a layout that lacks that child.
 */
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

    public static SponsorLyBinding bind(View rootView) {
        // The child lookup runs before the root cast. A missing image therefore fails with its
        // resource name, while a root that is not a ConstraintLayout throws ClassCastException on
        // the next line.
        if (((ImageView) UrlUtils.findChildViewById(rootView, R.id.sponsor_image)) != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
            return new SponsorLyBinding();
        }
        // getResourceName turns the numeric ID into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.sponsor_image)));
    }

    public static SponsorLyBinding inflate(LayoutInflater inflater) {
        // Same as inflating with a null parent and no attach.
        return inflate(inflater, null, false);
    }

    public static SponsorLyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches afterwards, so bind sees the layout root either way;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.sponsor_ly, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
