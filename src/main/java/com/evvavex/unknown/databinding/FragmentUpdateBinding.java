/*
 * Binds the fragment_update screen, keeping seven views as final fields: a download area with its
 * progress bar, percent label, progress text and size label, plus two buttons. inflate creates the
 * layout detached unless asked, then calls bind. bind looks the seven ids up in a fixed order and
 * stops at the first one that is absent, throwing an exception that names it. Only when all seven
 * are present does it require the root to be a RelativeLayout. It then passes the views to the
 * constructor in the same order.
 */
package com.evvavex.unknown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvavex.unknown.R;

import io.nn.lpop.UrlUtils;
import io.nn.lpop.ViewBinding;

public final class FragmentUpdateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout downloadLayout;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final TextView progressPercent;

  @NonNull
  public final TextView progressTxt;

  @NonNull
  public final TextView size;

  @NonNull
  public final Button updateManageBtn;

  @NonNull
  public final Button webBtn;

  public FragmentUpdateBinding(@NonNull LinearLayout downloadLayout,
      @NonNull ProgressBar downloadProgress, @NonNull TextView progressPercent,
      @NonNull TextView progressTxt, @NonNull TextView size, @NonNull Button updateManageBtn,
      @NonNull Button webBtn) {
    this.downloadLayout = downloadLayout;
    this.downloadProgress = downloadProgress;
    this.progressPercent = progressPercent;
    this.progressTxt = progressTxt;
    this.size = size;
    this.updateManageBtn = updateManageBtn;
    this.webBtn = webBtn;
  }

  @NonNull
  public static FragmentUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. When attachToParent is true the parent must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The lookup order sets which id is reported: with both progress_txt and size absent, the
      // message names progress_txt, because the break skips every later lookup.
      id = R.id.download_layout;
      LinearLayout downloadLayout = UrlUtils.findChildViewById(rootView, id);
      if (downloadLayout == null) {
        break missingId;
      }

      id = R.id.download_progress;
      ProgressBar downloadProgress = UrlUtils.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.progress_percent;
      TextView progressPercent = UrlUtils.findChildViewById(rootView, id);
      if (progressPercent == null) {
        break missingId;
      }

      id = R.id.progress_txt;
      TextView progressTxt = UrlUtils.findChildViewById(rootView, id);
      if (progressTxt == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = UrlUtils.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.update_manage_btn;
      Button updateManageBtn = UrlUtils.findChildViewById(rootView, id);
      if (updateManageBtn == null) {
        break missingId;
      }

      // The lookup uses the resource name webBtn exactly as written, unlike the snake_case names
      // of the other ids. A layout must declare that same name or this check fails.
      id = R.id.webBtn;
      Button webBtn = UrlUtils.findChildViewById(rootView, id);
      if (webBtn == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;
      // The RelativeLayout cast above is reached only after all seven lookups succeed, so a
      // missing child is reported before a wrong root type would be.
      return new FragmentUpdateBinding(downloadLayout, downloadProgress, progressPercent,
          progressTxt, size, updateManageBtn, webBtn);
    }
    // The resource name gives the full package:type/entry form, for example
    // com.evvavex.unknown:id/update_manage_btn when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
