/*
 * Inflates or wraps the channel_item card layout and keeps its image and name views as final
 * fields. Each inflate overload ends in bind, which checks channel_image first and channel_name
 * second. The first lookup that comes back null stops the search and ends in an exception naming
 * that id; when both are found, the cast root and the two views go into the constructor.
 */
package com.evvavex.unknown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.evvavex.unknown.R;

import io.nn.lpop.UrlUtils;
import io.nn.lpop.ViewBinding;

public final class ChannelItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public final ImageView channelImage;

  @NonNull
  public final TextView channelName;

  public ChannelItemBinding(@NonNull MaterialCardView rootView, @NonNull ImageView channelImage,
      @NonNull TextView channelName) {
    this.rootView = rootView;
    this.channelImage = channelImage;
    this.channelName = channelName;
  }

  @NonNull
  public static ChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and is not attached; attaching is done by hand
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.channel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The order of lookups decides the message: if both views are absent, the error names
      // channel_image, because the break skips the channel_name lookup.
      id = R.id.channel_image;
      ImageView channelImage = UrlUtils.findChildViewById(rootView, id);
      if (channelImage == null) {
        break missingId;
      }

      id = R.id.channel_name;
      TextView channelName = UrlUtils.findChildViewById(rootView, id);
      if (channelName == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, or this cast throws ClassCastException, and that
      // happens only after both children were found.
      return new ChannelItemBinding((MaterialCardView) rootView, channelImage, channelName);
    }
    // The resource name gives the full id, for example com.evvavex.unknown:id/channel_name when
    // only the name view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
