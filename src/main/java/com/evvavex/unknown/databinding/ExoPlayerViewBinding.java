/*
 * Binds the player layout, whose eleven kept views are the brightness and volume boxes with their
 * icons, progress bars and labels, plus the player progress bar. Unlike the other bindings here,
 * inflate needs a parent: it inflates the layout into that parent and then runs bind on the parent
 * itself, so every id is searched from the parent down. bind requires twenty-one ids in a fixed
 * order and throws naming the first one that is absent. It makes no check on the type of the root.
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

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.evvavex.unknown.R;

import io.nn.lpop.UrlUtils;
import io.nn.lpop.ViewBinding;

public final class ExoPlayerViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout brightnessBox;

  @NonNull
  public final ImageView brightnessIcon;

  @NonNull
  public final ProgressBar brightnessProgress;

  @NonNull
  public final TextView currentBrightness;

  @NonNull
  public final TextView currentVolume;

  @NonNull
  public final LinearLayout lyBrightness;

  @NonNull
  public final LinearLayout lyVolume;

  @NonNull
  public final ProgressBar pbPlayer;

  @NonNull
  public final LinearLayout volumeBox;

  @NonNull
  public final ImageView volumeIcon;

  @NonNull
  public final ProgressBar volumeProgress;

  public ExoPlayerViewBinding(@NonNull LinearLayout brightnessBox,
      @NonNull ImageView brightnessIcon, @NonNull ProgressBar brightnessProgress,
      @NonNull TextView currentBrightness, @NonNull TextView currentVolume,
      @NonNull LinearLayout lyBrightness, @NonNull LinearLayout lyVolume,
      @NonNull ProgressBar pbPlayer, @NonNull LinearLayout volumeBox,
      @NonNull ImageView volumeIcon, @NonNull ProgressBar volumeProgress) {
    this.brightnessBox = brightnessBox;
    this.brightnessIcon = brightnessIcon;
    this.brightnessProgress = brightnessProgress;
    this.currentBrightness = currentBrightness;
    this.currentVolume = currentVolume;
    this.lyBrightness = lyBrightness;
    this.lyVolume = lyVolume;
    this.pbPlayer = pbPlayer;
    this.volumeBox = volumeBox;
    this.volumeIcon = volumeIcon;
    this.volumeProgress = volumeProgress;
  }

  @NonNull
  public static ExoPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at run time, so this check fails with the name parent
    // before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the inflated views to parent. That
    // is why the binding is built from parent rather than from the returned view.
    inflater.inflate(R.layout.exo_player_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ExoPlayerViewBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The first null lookup breaks to the throw, so of several absent views only the earliest in
      // this order is named.
      id = R.id.brightness_box;
      LinearLayout brightnessBox = UrlUtils.findChildViewById(rootView, id);
      if (brightnessBox == null) {
        break missingId;
      }

      id = R.id.brightness_icon;
      ImageView brightnessIcon = UrlUtils.findChildViewById(rootView, id);
      if (brightnessIcon == null) {
        break missingId;
      }

      id = R.id.brightness_progress;
      ProgressBar brightnessProgress = UrlUtils.findChildViewById(rootView, id);
      if (brightnessProgress == null) {
        break missingId;
      }

      id = R.id.current_brightness;
      TextView currentBrightness = UrlUtils.findChildViewById(rootView, id);
      if (currentBrightness == null) {
        break missingId;
      }

      id = R.id.current_volume;
      TextView currentVolume = UrlUtils.findChildViewById(rootView, id);
      if (currentVolume == null) {
        break missingId;
      }

      // exo_artwork and every lookup after it that is not one of the kept fields, up to ly_bv, is
      // checked only for presence and is not stored. An absent one still makes bind throw.
      id = R.id.exo_artwork;
      ImageView exoArtwork = UrlUtils.findChildViewById(rootView, id);
      if (exoArtwork == null) {
        break missingId;
      }

      id = R.id.exo_content_frame;
      AspectRatioFrameLayout exoContentFrame = UrlUtils.findChildViewById(rootView, id);
      if (exoContentFrame == null) {
        break missingId;
      }

      id = R.id.exo_controller;
      PlayerControlView exoController = UrlUtils.findChildViewById(rootView, id);
      if (exoController == null) {
        break missingId;
      }

      id = R.id.exo_controller_placeholder;
      // exo_controller_placeholder and, further on, exo_shutter are held as plain View, so a view
      // of any type with these ids satisfies the check.
      View exoControllerPlaceholder = UrlUtils.findChildViewById(rootView, id);
      if (exoControllerPlaceholder == null) {
        break missingId;
      }

      id = R.id.exo_overlay;
      FrameLayout exoOverlay = UrlUtils.findChildViewById(rootView, id);
      if (exoOverlay == null) {
        break missingId;
      }

      id = R.id.exo_shutter;
      View exoShutter = UrlUtils.findChildViewById(rootView, id);
      if (exoShutter == null) {
        break missingId;
      }

      id = R.id.exo_subtitles;
      SubtitleView exoSubtitles = UrlUtils.findChildViewById(rootView, id);
      if (exoSubtitles == null) {
        break missingId;
      }

      id = R.id.frame_bright_volume;
      LinearLayout frameBrightVolume = UrlUtils.findChildViewById(rootView, id);
      if (frameBrightVolume == null) {
        break missingId;
      }

      id = R.id.loader_player;
      ImageView loaderPlayer = UrlUtils.findChildViewById(rootView, id);
      if (loaderPlayer == null) {
        break missingId;
      }

      id = R.id.ly_brightness;
      LinearLayout lyBrightness = UrlUtils.findChildViewById(rootView, id);
      if (lyBrightness == null) {
        break missingId;
      }

      id = R.id.ly_bv;
      LinearLayout lyBv = UrlUtils.findChildViewById(rootView, id);
      if (lyBv == null) {
        break missingId;
      }

      id = R.id.ly_volume;
      LinearLayout lyVolume = UrlUtils.findChildViewById(rootView, id);
      if (lyVolume == null) {
        break missingId;
      }

      id = R.id.pb_player;
      ProgressBar pbPlayer = UrlUtils.findChildViewById(rootView, id);
      if (pbPlayer == null) {
        break missingId;
      }

      id = R.id.volume_box;
      LinearLayout volumeBox = UrlUtils.findChildViewById(rootView, id);
      if (volumeBox == null) {
        break missingId;
      }

      id = R.id.volume_icon;
      ImageView volumeIcon = UrlUtils.findChildViewById(rootView, id);
      if (volumeIcon == null) {
        break missingId;
      }

      id = R.id.volume_progress;
      ProgressBar volumeProgress = UrlUtils.findChildViewById(rootView, id);
      if (volumeProgress == null) {
        break missingId;
      }

      // Eleven of the twenty-one found views are passed, in constructor order. Because bind never
      // casts rootView, any View, including the parent from inflate, is accepted.
      return new ExoPlayerViewBinding(brightnessBox, brightnessIcon, brightnessProgress,
          currentBrightness, currentVolume, lyBrightness, lyVolume, pbPlayer, volumeBox,
          volumeIcon, volumeProgress);
    }
    // The resource name gives the full package:type/entry form, for example
    // com.evvavex.unknown:id/volume_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
