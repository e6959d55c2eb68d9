/*
 * Wraps the error_layout views in final fields: a title, a description and two buttons, with the
 * root as a LinearLayout. inflate builds the layout without attaching it unless asked, then defers
 * to bind. bind checks the four children in order and throws for the first one that is absent. The
 * same bind is also run by FragmentRecyclerBinding on the error_layout view found inside its own
 * layout.
 */
package com.evvavex.unknown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.evvavex.unknown.R;

import io.nn.lpop.UrlUtils;
import io.nn.lpop.ViewBinding;

public final class ErrorLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public final TextView errorDes;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final MaterialButton retryBtn;

  @NonNull
  public final MaterialButton websiteBtn;

  public ErrorLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView errorDes,
      @NonNull TextView errorTitle, @NonNull MaterialButton retryBtn,
      @NonNull MaterialButton websiteBtn) {
    this.rootView = rootView;
    this.errorDes = errorDes;
    this.errorTitle = errorTitle;
    this.retryBtn = retryBtn;
    this.websiteBtn = websiteBtn;
  }

  @NonNull
  public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; with attachToParent true a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorLayoutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.error_des;
      // A null result breaks out to the throw at the end, so later children are never looked up.
      TextView errorDes = UrlUtils.findChildViewById(rootView, id);
      if (errorDes == null) {
        break missingId;
      }
      // The cast sits after the first lookup, so a root with error_des present but of another type
      // fails with ClassCastException, while a root lacking error_des gets the missing-view
      // message first.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.error_title;
      TextView errorTitle = UrlUtils.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.retry_btn;
      MaterialButton retryBtn = UrlUtils.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      // Since lookups stop at the first null, a layout missing both buttons is reported as missing
      // retry_btn, never website_btn.
      id = R.id.website_btn;
      MaterialButton websiteBtn = UrlUtils.findChildViewById(rootView, id);
      if (websiteBtn == null) {
        break missingId;
      }

      return new ErrorLayoutBinding(root, errorDes, errorTitle, retryBtn, websiteBtn);
    }
    // The resource name has the full package:type/entry form, such as
    // com.evvavex.unknown:id/website_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
