/*
 * Binds the fragment_web screen, which pairs a WebView with a progress bar, both kept as final
 * fields. inflate creates the layout, attaching it only on request, and then calls bind. bind
 * requires pb_web and then web, throws naming the first of them that is absent, and checks that
 * the root is a ConstraintLayout only once both are found.
 */
package com.evvavex.unknown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvavex.unknown.R;

import io.nn.lpop.UrlUtils;
import io.nn.lpop.ViewBinding;

public final class FragmentWebBinding implements ViewBinding {
  @NonNull
  public final ProgressBar pbWeb;

  @NonNull
  public final WebView web;

  public FragmentWebBinding(@NonNull ProgressBar pbWeb, @NonNull WebView web) {
    this.pbWeb = pbWeb;
    this.web = web;
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.pb_web;
      // If pb_web is absent, the break skips the web lookup, so the message names pb_web even when
      // both views are missing.
      ProgressBar pbWeb = UrlUtils.findChildViewById(rootView, id);
      if (pbWeb == null) {
        break missingId;
      }

      id = R.id.web;
      WebView web = UrlUtils.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;
      // The root is cast only as a type check and is not kept, so the binding exposes just the two
      // children.
      return new FragmentWebBinding(pbWeb, web);
    }
    // The message carries the full package:type/entry name, for example
    // com.evvavex.unknown:id/web.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
