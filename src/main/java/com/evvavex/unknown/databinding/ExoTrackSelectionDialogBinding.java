/*
 * Inflates the track selection dialog layout and checks its shape. The root must hold a
 * TrackSelectionView with id exo_track_selection_view and must itself be a ScrollView. The binding
 * returned holds no view fields, so bind only checks the layout, by throwing when it has the wrong
 * shape.
 */
package com.evvavex.unknown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvavex.unknown.R;
import com.evvavex.unknown.helpers.TrackSelectionView;

import io.nn.lpop.UrlUtils;
import io.nn.lpop.ViewBinding;

public final class ExoTrackSelectionDialogBinding implements ViewBinding {
  @NonNull
  public static ExoTrackSelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExoTrackSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below and fails at addView if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.exo_track_selection_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExoTrackSelectionDialogBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // This is the only required child. When it is absent, the root type is never checked and the
      // missing-id message is thrown instead.
      id = R.id.exo_track_selection_view;
      TrackSelectionView trackSelectionView = UrlUtils.findChildViewById(rootView, id);
      if (trackSelectionView == null) {
        break missingId;
      }

      // The root itself must be a ScrollView.
      ScrollView root = (ScrollView) rootView;
      return new ExoTrackSelectionDialogBinding();
    }
    // For this layout the message can only name exo_track_selection_view, given in the full
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
