/*
 * Binds the splash layout: it checks that the required child views exist and keeps the error
 * layout, the update container and the version text. inflate() inflates activity_splash unattached
 * and adds it to the parent on request. bind() resolves the views in a fixed order and throws
 * naming the first missing ID, so Splash can rely on errorLayout.retryBtn and versionTxt being
 * present.
 */
package com.evvavex.unknown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;

import com.evvavex.unknown.R;

import io.nn.lpop.UrlUtils;
import io.nn.lpop.ViewBinding;

public final class ActivitySplashBinding implements ViewBinding {
  public final RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * A nested binding whose retry button Splash wires to its retry listener.
   */
  public final ErrorLayoutBinding errorLayout;

  public final FragmentContainerView updateContainer;

  public final TextView versionTxt;

  public ActivitySplashBinding(RelativeLayout rootView,
      ErrorLayoutBinding errorLayout, FragmentContainerView updateContainer,
      TextView versionTxt) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.updateContainer = updateContainer;
    this.versionTxt = versionTxt;
  }

  public static ActivitySplashBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySplashBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySplashBinding bind(View rootView) {
    int id;
    missingId: {
      // id tracks the lookup in progress, so the exception below reports the right missing view.
      id = R.id.error_layout;
      View errorLayout = UrlUtils.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      ErrorLayoutBinding binding_errorLayout = ErrorLayoutBinding.bind(errorLayout);

      // splash_img must be present for the bind to succeed, although no field keeps it.
      id = R.id.splash_img;
      ImageView splashImg = UrlUtils.findChildViewById(rootView, id);
      if (splashImg == null) {
        break missingId;
      }

      id = R.id.update_container;
      FragmentContainerView updateContainer = UrlUtils.findChildViewById(rootView, id);
      if (updateContainer == null) {
        break missingId;
      }

      id = R.id.version_txt;
      TextView versionTxt = UrlUtils.findChildViewById(rootView, id);
      if (versionTxt == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivitySplashBinding((RelativeLayout) rootView, binding_errorLayout,
          updateContainer, versionTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
