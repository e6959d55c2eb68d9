/*
 * Binds the fragment_recycler screen: an ad container, an empty-state image, a progress bar, a
 * RecyclerView inside a SwipeRefreshLayout, and an embedded error layout. The error layout is
 * exposed as its own ErrorLayoutBinding, so its title, description and buttons are reached through
 * that nested object. bind checks six ids in order and hands the error_layout view to
 * ErrorLayoutBinding.bind in between. The root must be a ConstraintLayout, and that is checked
 * only after all six ids are found.
 */
package com.evvavex.unknown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evvavex.unknown.R;

import io.nn.lpop.UrlUtils;
import io.nn.lpop.ViewBinding;

public final class FragmentRecyclerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final ImageView emptyError;

  /**
   * The nested binding is built from the view with id error_layout, and its own four children are
   * checked when it is built.
   */
  @NonNull
  public final ErrorLayoutBinding errorLayout;

  @NonNull
  public final ProgressBar pbRecycler;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  public FragmentRecyclerBinding(@NonNull LinearLayout adLayout, @NonNull ImageView emptyError,
      @NonNull ErrorLayoutBinding errorLayout, @NonNull ProgressBar pbRecycler,
      @NonNull RecyclerView recycler, @NonNull SwipeRefreshLayout swiperefresh) {
    this.adLayout = adLayout;
    this.emptyError = emptyError;
    this.errorLayout = errorLayout;
    this.pbRecycler = pbRecycler;
    this.recycler = recycler;
    this.swiperefresh = swiperefresh;
  }

  @NonNull
  public static FragmentRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is manual and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecyclerBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.ad_layout;
      LinearLayout adLayout = UrlUtils.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.empty_error;
      ImageView emptyError = UrlUtils.findChildViewById(rootView, id);
      if (emptyError == null) {
        break missingId;
      }

      id = R.id.error_layout;
      // Held as a plain View, because the nested bind does its own type check by casting this view
      // to LinearLayout.
      View errorLayoutView = UrlUtils.findChildViewById(rootView, id);
      if (errorLayoutView == null) {
        break missingId;
      }
      // A failure inside the nested bind throws from there, with the inner id. For example, a
      // missing retry_btn yields a message naming retry_btn, not error_layout, and pb_recycler,
      // recycler and swiperefresh are never looked up.
      ErrorLayoutBinding errorLayout = ErrorLayoutBinding.bind(errorLayoutView);

      id = R.id.pb_recycler;
      ProgressBar pbRecycler = UrlUtils.findChildViewById(rootView, id);
      if (pbRecycler == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = UrlUtils.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = UrlUtils.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;
      // The cast just above runs after every lookup, so an absent child is reported before a wrong
      // root type. The root itself is not passed to the constructor.
      return new FragmentRecyclerBinding(adLayout, emptyError, errorLayout, pbRecycler, recycler,
          swiperefresh);
    }
    // The resource name has the full package:type/entry form, such as
    // com.evvavex.unknown:id/swiperefresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
