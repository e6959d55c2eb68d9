/*
 * Opens a channel with the link picked from a list dialog.
 */
package io.nn.lpop;

import android.content.DialogInterface;

import com.evvavex.unknown.models.Channel;

import java.util.List;
import kotlin.text.StringsKt;

/** Kind 0: the "Multiple links available" dialog's item opens the channel with the chosen link. */
public final class ChannelLinkClickListener implements DialogInterface.OnClickListener {
    private final List<String> links;
    private final ChannelAdapter adapter;
    private final Channel channel;

    public ChannelLinkClickListener(List<String> links, ChannelAdapter adapter, Channel channel, int kind) {
        this.links = links;
        this.adapter = adapter;
        this.channel = channel;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the index of the tapped item, so links must be in the same order as the
        // dialog's items.
        String link = links.get(which);
        // As for a single link, the format is the text after '*', or null without one.
        String format = StringsKt.contains(link, "*", false) ? StringsKt.substringAfter(link, "*", link) : null;
        // The adapter gets the index, not the link text, together with the slug and the format.
        adapter.onClick.invoke(channel.getSlug(), which, format);
    }
}
