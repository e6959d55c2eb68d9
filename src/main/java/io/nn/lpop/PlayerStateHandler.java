/*
 * Handles one of three player-screen callbacks on the given PlayerActivity; the stage fixed at
 * construction picks which one. Stage 0 renders a ChannelState: it toggles the loader, then shows
 * ads, related channels and server chips for a loaded channel, or an error message. Stage 1
 * handles back press by leaving fullscreen or closing the activity, unless the player is locked.
 * Any other stage treats the argument as a volume and updates the mute button. Each branch returns
 * Unit.
 */
package io.nn.lpop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.material.chip.Chip;
import com.evvavex.unknown.MainActivity;
import com.evvavex.unknown.PlayerActivity;
import com.evvavex.unknown.R;
import com.evvavex.unknown.databinding.ActivityPlayerBinding;
import com.evvavex.unknown.databinding.ErrorLayoutBinding;
import com.evvavex.unknown.databinding.ExoPlayerControlViewBinding;
import com.evvavex.unknown.models.Ad;
import com.evvavex.unknown.models.Ads;
import com.evvavex.unknown.models.ChannelItem;
import com.evvavex.unknown.models.StreamUrl;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppAd;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PlayerStateHandler extends Lambda<Object> implements Function1<Object, Object> {

    /**
     * Selects the branch in invoke: 0 for channel state, 1 for back press, anything else for
     * volume.
     */
    public final int stage;
    public final PlayerActivity activity;
    
    public PlayerStateHandler(final PlayerActivity activity, final int stage) {
        super(1);
        this.stage = stage;
        this.activity = activity;
    }
    
    @Override
    public final Object invoke(final Object o) {
        final kotlin.Unit instance = kotlin.Unit.INSTANCE;

        final PlayerActivity play = this.activity;
        kotlin.Unit unit = null;

        switch (this.stage) {
            case 0: {
                final ChannelState state = (ChannelState)o;

                final boolean loading = state instanceof LoadingState;

                final ActivityPlayerBinding binding = play.getBinding();

                final View pbPlayerChannels = binding.pbPlayerChannels;
                Intrinsics.checkNotNullExpressionValue(pbPlayerChannels, "pbPlayerChannels");
                // The loader and the content are shown one at a time, so only LoadingState shows
                // the loader.
                pbPlayerChannels.setVisibility(loading ? View.VISIBLE : View.GONE);
                final View contentContainer = binding.contentContainer;
                Intrinsics.checkNotNullExpressionValue(contentContainer, "contentContainer");
                contentContainer.setVisibility(!loading ? View.VISIBLE : View.GONE);

                // Beyond the loader toggle above, only loaded and error states change the screen;
                // any other state leaves the rest as it was.
                if (state instanceof ChannelLoadedState) {
                    final ChannelLoadedState channelLoadedState = (ChannelLoadedState)state;

                    final ChannelItem channel = (ChannelItem) channelLoadedState.value;
                    final ViewGroup adPlayer = play.getBinding().adPlayer;
                    // The ad container is emptied on every loaded state, so a previous channel's
                    // banner does not linger.
                    adPlayer.removeAllViews();
                    final AdManager adManager = play.getViewModel().getAssetManager();

                    final Ads ads = adManager.ads;
                    if (ads != null) {
                        final Ad start = ads.getStart();

                        if (start != null && start.getEnabled() && start.getAd2()) {
                            // With adNumber N above zero, startAdNumber counts loaded states and
                            // the interstitial loads on every (N+1)th one: for N = 2 the counter
                            // goes from 0 to 1, then 1 to 2, then equals 2, resets to 0 and loads
                            // an ad.
                            if (start.getAdNumber() > 0) {
                                if (adManager.startAdNumber == start.getAdNumber()) {
                                    adManager.startAdNumber = 0;
                                    final StartAppAd startAppAd = new StartAppAd(play);
                                    startAppAd.loadAd(new AdLoadListener(startAppAd));
                                } else {
                                    ++adManager.startAdNumber;
                                }
                            } else {
                                // An adNumber of zero or less loads the interstitial on every
                                // loaded channel.
                                final StartAppAd startAppAd = new StartAppAd(play);
                                startAppAd.loadAd(new AdLoadListener(startAppAd));
                            }
                        }
                    }
                    final ViewGroup adPlayer2 = play.getBinding().adPlayer;
                    Intrinsics.checkNotNullExpressionValue(adPlayer2, "adPlayer");

                    if (ads != null) {
                        final Ad start2 = ads.getStart();
                    
                        // The banner depends on ad1, not on the interstitial setting, and it
                        // replaces whatever the container holds.
                        if (start2 != null && start2.getEnabled() && start2.getAd1()) {
                            final Banner banner = new Banner(play);
                            adPlayer2.removeAllViews();
                            adPlayer2.addView(banner);
                            banner.loadAd();
                        }
                    }
                    final View emptyError = play.getBinding().emptyError;
                    Intrinsics.checkNotNullExpressionValue(emptyError, "emptyError");
                    // The empty message shows exactly when the related list is empty; the adapter
                    // still receives that list.
                    emptyError.setVisibility((channel.getRelated().isEmpty()) ? View.VISIBLE : View.GONE);

                    final ChannelAdapter channelsAdapter = play.channelsAdapter;
                    // Reading channelsAdapter before it is assigned throws instead of passing null
                    // on.
                    if (channelsAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("channelsAdapter");
                        throw null;
                    }
                    channelsAdapter.submitList((channel.getRelated()));

                    List<StreamUrl> list = channel.getStreamUrls();
                    if (list != null) {
                        // Fewer than two URLs builds no server chips here and leaves the chip
                        // update to the activity.
                        if (list.size() < 2) {
                            play.updateChannelChips(channel);
                        } 
                        else {
                            final ViewGroup serversContainer = play.getBinding().serversContainer;
                            serversContainer.removeAllViews();

                            int index = 0;

                            for (final StreamUrl url : list) {

                                final int nextIndex = index + 1;
                                // index goes negative only if the previous increment overflowed,
                                // and that throws instead of setting a negative id.
                                if (index < 0) {
                                    OverflowChecks.throwIndexOverflow();
                                    throw null;
                                }

                                final Chip chip = new Chip(play, null);
                                // Labels are 1-based: with three URLs the chips read server 1, 2
                                // and 3, while their ids are 0, 1 and 2.
                                chip.setText(play.getString(R.string.server, new Object[] { String.valueOf(nextIndex)}));
                                chip.setChipBackgroundColorResource(R.color.cb);
                                chip.setTextColor(Color.WHITE);
                                chip.setCheckable(true);
                                // The chip id stays 0-based so it matches
                                // serverSelection.getFormat().
                                chip.setId(index);

                                 // null check
                                final ServerSelection serverSelection = play.getViewModel().getRequest();
                                Intrinsics.checkNotNull(serverSelection);
                                
                                // Only the chip whose index equals the selected format starts
                                // checked.
                                chip.setChecked(index == serverSelection.getFormat());

                                // Each listener captures its own URL, index and channel, so a
                                // check change refers to that chip's server.
                                chip.setOnCheckedChangeListener(new ServerCheckListener(play, url, index, channel, 0));
                                serversContainer.addView(chip);      
                                
                                index = nextIndex;
                            }

                            // Playback is started once, after all the chips exist.
                            play.loadStreamByType(channel);
                        }
                        
                        // Setting unit marks the non-null list as handled, which skips the
                        // fallback below.
                        unit = instance;
                    }

                    // Only a null stream URL list reaches this fallback.
                    if (unit == null) {
                        play.updateChannelChips(channel);
                    }
                } 
                else if (state instanceof ErrorState) {
                    final int code = ((ErrorState)state).code;

                    final ErrorLayoutBinding errorLayout = play.getBinding().errorLayout;
                    final View root = errorLayout.rootView;
                    root.setVisibility(View.VISIBLE);
                    // Code 0 shows the no-internet text, code 1 the connection error, and any
                    // other code the unexpected-error text.
                    final String string = (code == 0) ? play.getString(R.string.no_internet) : ((code != 1) ? play.getString(R.string.unexpected_error) : play.getString(R.string.connection_error));
                    errorLayout.errorDes.setText(string);
                }
                return instance;
            }
            case 1: {
                final BackPressCallback callback = (BackPressCallback)o;

                Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
                final ExoPlayerControlViewBinding controlsBinding = play.controlsBinding;
                // A missing controlsBinding throws rather than treating the player as unlocked.
                if (controlsBinding != null) {

                    // While the lock button is selected, back only shows a toast and the activity
                    // stays open.
                    if (!controlsBinding.btnLockUnlock.isSelected()) {

                        // In fullscreen, back only leaves fullscreen and the activity stays open.
                        if (play.isFullscreen) {
                            play.exitFullscreen(false);
                        } else {

                            Bundle arguments = play.getIntent().getExtras();
                            if (arguments != null) {

                                // A true direct extra starts MainActivity before this activity
                                // finishes; a missing or false extra just finishes.
                                if (arguments.containsKey("direct")) {
                                    if (arguments.getBoolean("direct")) {
                                        play.startActivity(new Intent(play, MainActivity.class));
                                    }
                                }
                            }

                            // The player is released and the pending controller stopped before
                            // finish, so nothing keeps running once the activity closes.
                            play.releasePlayer();
                            final PlaybackController pendingMessage = play.pendingMessage;
                            if (pendingMessage != null) {
                                pendingMessage.stop();
                            }
                            play.finish();
                        }
                    } else {
                        Toast.makeText(play, "Player Locked", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("controlsBinding");
                    throw null;
                }
                return instance;
            }
            default: {
                
                // Any volume above zero selects the mute button; zero or a negative value clears
                // it.
                final int volume = ((Number) o).intValue();
                final ExoPlayerControlViewBinding controlsBinding2 = play.controlsBinding;
                if (controlsBinding2 != null) {
                    final View btnMute = controlsBinding2.btnMute;
                    
                    final boolean selected = volume > 0;

                    btnMute.setSelected(selected);
                    
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("controlsBinding");
                    throw null;
                }
                return instance;
            }
        }
    }
}
