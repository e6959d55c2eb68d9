/*
 * Binds the player controls layout and keeps nine of its views as final fields: the control
 * buttons and the two bars. bind looks up seventeen ids one by one, and every one of them is
 * required, including the eight whose views it does not keep. The root must be a ConstraintLayout,
 * and that is checked partway through the lookups. The first failure ends bind: a null lookup
 * throws NullPointerException naming the id, and a root of the wrong type throws
 * ClassCastException.
 */
package com.evvavex.unknown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.evvavex.unknown.R;

import io.nn.lpop.UrlUtils;
import io.nn.lpop.ViewBinding;

public final class ExoPlayerControlViewBinding implements ViewBinding {
  @NonNull
  public final ImageView adjustBtn;

  @NonNull
  public final LinearLayout bottomController;

  @NonNull
  public final ImageButton btnCast;

  @NonNull
  public final ImageButton btnLockUnlock;

  @NonNull
  public final ImageButton btnMute;

  @NonNull
  public final ImageButton btnPip;

  @NonNull
  public final ImageButton btnSettings;

  @NonNull
  public final ImageButton exoFullscreen;

  @NonNull
  public final LinearLayout timerBarLy;

  /**
   * The fields are set in parameter order, and the binding holds no reference to the layout root
   * itself.
   */
  public ExoPlayerControlViewBinding(@NonNull ImageView adjustBtn,
      @NonNull LinearLayout bottomController, @NonNull ImageButton btnCast,
      @NonNull ImageButton btnLockUnlock, @NonNull ImageButton btnMute,
      @NonNull ImageButton btnPip, @NonNull ImageButton btnSettings,
      @NonNull ImageButton exoFullscreen, @NonNull LinearLayout timerBarLy) {
    this.adjustBtn = adjustBtn;
    this.bottomController = bottomController;
    this.btnCast = btnCast;
    this.btnLockUnlock = btnLockUnlock;
    this.btnMute = btnMute;
    this.btnPip = btnPip;
    this.btnSettings = btnSettings;
    this.exoFullscreen = exoFullscreen;
    this.timerBarLy = timerBarLy;
  }

  @NonNull
  public static ExoPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExoPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is done below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.exo_player_control_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExoPlayerControlViewBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Lookups run in the order written, and the first null breaks to the throw, so only the
      // earliest absent id is ever reported.
      id = R.id.adjust_btn;
      ImageView adjustBtn = UrlUtils.findChildViewById(rootView, id);
      if (adjustBtn == null) {
        break missingId;
      }

      id = R.id.bottom_controller;
      LinearLayout bottomController = UrlUtils.findChildViewById(rootView, id);
      if (bottomController == null) {
        break missingId;
      }

      id = R.id.btn_cast;
      ImageButton btnCast = UrlUtils.findChildViewById(rootView, id);
      if (btnCast == null) {
        break missingId;
      }

      id = R.id.btn_lock_unlock;
      ImageButton btnLockUnlock = UrlUtils.findChildViewById(rootView, id);
      if (btnLockUnlock == null) {
        break missingId;
      }

      id = R.id.btn_mute;
      ImageButton btnMute = UrlUtils.findChildViewById(rootView, id);
      if (btnMute == null) {
        break missingId;
      }

      id = R.id.btn_pip;
      ImageButton btnPip = UrlUtils.findChildViewById(rootView, id);
      if (btnPip == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      ImageButton btnSettings = UrlUtils.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // These lookups run only once the root cast has succeeded, so a non-ConstraintLayout root
      // that has the first seven children fails with ClassCastException instead of the
      // missing-view message. From here on, exo_duration, exo_ffwd, exo_pause, exo_play,
      // exo_position, exo_progress, exo_rew and top_bar are checked only for presence and are not
      // passed to the constructor, yet leaving any of them out still makes bind throw.
      id = R.id.exo_duration;
      TextView exoDuration = UrlUtils.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_ffwd;
      ImageButton exoFfwd = UrlUtils.findChildViewById(rootView, id);
      if (exoFfwd == null) {
        break missingId;
      }

      id = R.id.exo_fullscreen;
      ImageButton exoFullscreen = UrlUtils.findChildViewById(rootView, id);
      if (exoFullscreen == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageButton exoPause = UrlUtils.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageButton exoPlay = UrlUtils.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = UrlUtils.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      // The found view is held as a DefaultTimeBar, the time bar type from the ExoPlayer UI
      // library.
      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = UrlUtils.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_rew;
      ImageButton exoRew = UrlUtils.findChildViewById(rootView, id);
      if (exoRew == null) {
        break missingId;
      }

      id = R.id.timer_bar_ly;
      LinearLayout timerBarLy = UrlUtils.findChildViewById(rootView, id);
      if (timerBarLy == null) {
        break missingId;
      }

      // top_bar is the last requirement: a layout lacking only this view passes every earlier
      // check and then fails with a message naming top_bar.
      id = R.id.top_bar;
      LinearLayout topBar = UrlUtils.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Nine of the seventeen found views are passed, in the constructor's parameter order, and
      // the local root is not among them.
      return new ExoPlayerControlViewBinding(adjustBtn, bottomController, btnCast, btnLockUnlock,
          btnMute, btnPip, btnSettings, exoFullscreen, timerBarLy);
    }
    // The resource name gives the full package:type/entry form, for example
    // com.evvavex.unknown:id/btn_pip when the picture-in-picture button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
