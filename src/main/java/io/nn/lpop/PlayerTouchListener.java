/*
 * Routes touches from player screen views to gesture handling, with the behaviour chosen by kind.
 * Kinds 0 and 1 feed a GestureDetector target. When that detector ignores a lift, cancel or
 * outside touch, they ask the activity to stop its overlay animations. Any other kind feeds the
 * activity's own detector and, on a recognised gesture, flips the PlayerView's controller between
 * shown and hidden.
 */
package io.nn.lpop;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.evvavex.unknown.PlayerActivity;

public final class PlayerTouchListener
        implements View.OnTouchListener {

    /**
     * 0 or 1 from the first constructor, 2 from the PlayerView constructor; anything other than 0
     * and 1 takes the default branch.
     */
    public final int kind;

    /**
     * A GestureDetector for kinds 0 and 1, a PlayerView for kind 2; each branch casts it to the
     * type it expects.
     */
    public final Object target;

    public final PlayerActivity activity;

    public PlayerTouchListener(GestureDetector gestureDetector, PlayerActivity playerActivity, int kind) {
        this.kind = kind;
        target = gestureDetector;
        activity = playerActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            default: {
                PlayerView playerView = (PlayerView) target;

                // The detector comes from the activity because target holds the PlayerView in this
                // branch.
                GestureDetector gestureDetector = activity.gestureDetector;

                boolean handled = gestureDetector.onTouchEvent(event);
                if (handled) {
                    // Toggle the player controls on a recognised gesture
                    boolean controllerVisible = playerView.isControllerVisible();
                    if (controllerVisible) {
                        playerView.hideController();
                    } else {
                        playerView.showController();
                        // Only the showing path sets the auto-hide timeout, to 3000 ms; hiding
                        // leaves it unchanged.
                        playerView.setControllerShowTimeoutMs(3000);
                    }
                }
                // Unrecognised events return false, so the view's own touch handling still sees
                // them.
                return handled;
            }
            case 1: {
                GestureDetector gestureDetector = (GestureDetector) target;

                // Always returns true, so this view consumes every event even when the detector
                // ignores it. Masking with ACTION_MASK drops the pointer index, so multi-touch ups
                // also match.
                if (!gestureDetector.onTouchEvent(event)) {
                    int actionMasked = event.getAction() & MotionEvent.ACTION_MASK;
                    if (actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_CANCEL || actionMasked == MotionEvent.ACTION_OUTSIDE) {
                        activity.stopOverlayAnimations();
                    }
                }

                return true;
            }
            // Handles events exactly as kind 1 does, including always consuming them.
            case 0: {
                GestureDetector gestureDetector = (GestureDetector) target;

                if (!gestureDetector.onTouchEvent(event)) {
                    int actionMasked = event.getAction() & MotionEvent.ACTION_MASK;
                    if (actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_CANCEL || actionMasked == MotionEvent.ACTION_OUTSIDE) {
                        activity.stopOverlayAnimations();
                    }
                }
                return true;
            }
        }
    }

    public PlayerTouchListener(PlayerActivity playerActivity, PlayerView playerView) {
        this.kind = 2;
        activity = playerActivity;
        target = playerView;
    }
}
