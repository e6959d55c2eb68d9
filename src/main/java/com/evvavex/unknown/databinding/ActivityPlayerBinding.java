/*
 * Binds the player screen layout: it checks in a fixed order that each required child view exists
 * and stores typed references to them. The nested error layout is bound through
 * ErrorLayoutBinding.bind, so its own views are checked at that point. inflate() inflates
 * activity_player without attaching it, adds it to the parent only on request, and passes the root
 * to bind(), which throws with the name of the first missing ID.
 */
package com.evvavex.unknown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.chip.ChipGroup;
import com.evvavex.unknown.R;

import io.nn.lpop.UrlUtils;
import io.nn.lpop.ViewBinding;

public final class ActivityPlayerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public final ImageView adNativePlayer;

  public final LinearLayout adPlayer;

  public final LinearLayout contentContainer;

  public final NestedScrollView contentLyPlayer;

  public final ImageView emptyError;

  /**
   * A nested binding for the included error layout rather than a plain view, so its children are
   * reached through it.
   */
  public final ErrorLayoutBinding errorLayout;

  public final FrameLayout fullContainer;

  public final ProgressBar pbPlayerChannels;

  public final FrameLayout playerContainer;

  public final PlayerView playerView;

  public final RecyclerView relatedChannels;

  public final ChipGroup serversContainer;

  public final TextView textFav;

  public ActivityPlayerBinding(ConstraintLayout rootView,
      ImageView adNativePlayer, LinearLayout adPlayer,
      LinearLayout contentContainer, NestedScrollView contentLyPlayer,
      ImageView emptyError, ErrorLayoutBinding errorLayout,
      FrameLayout fullContainer, ProgressBar pbPlayerChannels,
      FrameLayout playerContainer, PlayerView playerView,
      RecyclerView relatedChannels, ChipGroup serversContainer,
      TextView textFav) {
    this.rootView = rootView;
    this.adNativePlayer = adNativePlayer;
    this.adPlayer = adPlayer;
    this.contentContainer = contentContainer;
    this.contentLyPlayer = contentLyPlayer;
    this.emptyError = emptyError;
    this.errorLayout = errorLayout;
    this.fullContainer = fullContainer;
    this.pbPlayerChannels = pbPlayerChannels;
    this.playerContainer = playerContainer;
    this.playerView = playerView;
    this.relatedChannels = relatedChannels;
    this.serversContainer = serversContainer;
    this.textFav = textFav;
  }

  public static ActivityPlayerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because it is used directly for addView.
   */
  public static ActivityPlayerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPlayerBinding bind(View rootView) {
    // id is reassigned before each lookup, so after a break it names the view that could not be
    // found.
    int id;
    missingId: {
      id = R.id.ad_native_player;
      ImageView adNativePlayer = UrlUtils.findChildViewById(rootView, id);
      if (adNativePlayer == null) {
        break missingId;
      }

      id = R.id.ad_player;
      LinearLayout adPlayer = UrlUtils.findChildViewById(rootView, id);
      if (adPlayer == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = UrlUtils.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.content_ly_player;
      NestedScrollView contentLyPlayer = UrlUtils.findChildViewById(rootView, id);
      if (contentLyPlayer == null) {
        break missingId;
      }

      id = R.id.empty_error;
      ImageView emptyError = UrlUtils.findChildViewById(rootView, id);
      if (emptyError == null) {
        break missingId;
      }

      // error_layout is looked up as a plain View and then handed to ErrorLayoutBinding.bind,
      // which resolves its children.
      id = R.id.error_layout;
      View errorLayout = UrlUtils.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      ErrorLayoutBinding binding_errorLayout = ErrorLayoutBinding.bind(errorLayout);

      id = R.id.full_container;
      FrameLayout fullContainer = UrlUtils.findChildViewById(rootView, id);
      if (fullContainer == null) {
        break missingId;
      }

      id = R.id.pb_player_channels;
      ProgressBar pbPlayerChannels = UrlUtils.findChildViewById(rootView, id);
      if (pbPlayerChannels == null) {
        break missingId;
      }

      id = R.id.playerContainer;
      FrameLayout playerContainer = UrlUtils.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = UrlUtils.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.related_channels;
      RecyclerView relatedChannels = UrlUtils.findChildViewById(rootView, id);
      if (relatedChannels == null) {
        break missingId;
      }

      id = R.id.servers_container;
      ChipGroup serversContainer = UrlUtils.findChildViewById(rootView, id);
      if (serversContainer == null) {
        break missingId;
      }

      // sim_txt has to be present for the bind to succeed, but the constructor does not receive it
      // and no field keeps it.
      id = R.id.sim_txt;
      TextView simTxt = UrlUtils.findChildViewById(rootView, id);
      if (simTxt == null) {
        break missingId;
      }

      id = R.id.text_fav;
      TextView textFav = UrlUtils.findChildViewById(rootView, id);
      if (textFav == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise the cast throws a ClassCastException.
      return new ActivityPlayerBinding((ConstraintLayout) rootView, adNativePlayer, adPlayer,
          contentContainer, contentLyPlayer, emptyError, binding_errorLayout, fullContainer,
          pbPlayerChannels, playerContainer, playerView, relatedChannels, serversContainer,
          textFav);
    }
    // Reached only through a break, with id holding the first ID whose view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
