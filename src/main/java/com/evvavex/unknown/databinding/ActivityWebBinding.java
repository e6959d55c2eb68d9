/*
 * Binds the web screen layout, keeping the error-layout binding, the progress bar and the WebView
 * that WebActivity uses. inflate() inflates activity_web unattached and adds it to the parent on
 * request. bind() requires each view in turn and throws naming the first missing ID.
 */
package com.evvavex.unknown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvavex.unknown.R;

import io.nn.lpop.UrlUtils;
import io.nn.lpop.ViewBinding;

public final class ActivityWebBinding implements ViewBinding {
  /**
   * Bound from the view with ID error_ly_web.
   */
  public final ErrorLayoutBinding errorLayout;

  public final ProgressBar pbWeb;

  public final WebView web;

  public ActivityWebBinding(ErrorLayoutBinding errorLayout, ProgressBar pbWeb, WebView web) {
    this.errorLayout = errorLayout;
    this.pbWeb = pbWeb;
    this.web = web;
  }

  public static ActivityWebBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityWebBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityWebBinding bind(View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup, so the exception names the first view that is absent.
      id = R.id.error_ly_web;
      View errorLyWeb = UrlUtils.findChildViewById(rootView, id);
      if (errorLyWeb == null) {
        break missingId;
      }
      ErrorLayoutBinding binding_errorLyWeb = ErrorLayoutBinding.bind(errorLyWeb);

      id = R.id.pb_web;
      ProgressBar pbWeb = UrlUtils.findChildViewById(rootView, id);
      if (pbWeb == null) {
        break missingId;
      }

      id = R.id.web;
      WebView web = UrlUtils.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // The root is expected to be a ConstraintLayout, and a different type makes this cast throw.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      return new ActivityWebBinding(binding_errorLyWeb, pbWeb, web);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
