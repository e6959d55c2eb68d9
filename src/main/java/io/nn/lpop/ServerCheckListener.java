/*
 * Handles one server choice in the player. When its button becomes checked, it stores the link,
 * index and StreamUrl in the view model, then has the activity load the channel's stream.
 */
package io.nn.lpop;

import android.widget.CompoundButton;

import com.evvavex.unknown.PlayerActivity;
import com.evvavex.unknown.models.ChannelItem;
import com.evvavex.unknown.models.StreamUrl;

/** A server chip: checking it plays that stream URL. */
public final class ServerCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final PlayerActivity activity;
    private final StreamUrl url;
    private final int index;
    private final ChannelItem channel;

    public ServerCheckListener(PlayerActivity activity, StreamUrl url, int index, ChannelItem channel, int kind) {
        this.activity = activity;
        this.url = url;
        this.index = index;
        this.channel = channel;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Unchecking is ignored, so only a selection triggers a load.
        if (!isChecked) return;
        activity.getViewModel().updateLink(url.getLink(), index, url);
        // Called after updateLink, so the view model already holds the chosen link when the load
        // starts.
        activity.loadStreamByType(channel);
    }
}
