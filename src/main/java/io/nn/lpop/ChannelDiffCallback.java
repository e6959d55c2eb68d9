/*
 * Tells DiffUtil how to compare channels in a list.
 */
package io.nn.lpop;

import androidx.recyclerview.widget.DiffUtil;

import com.evvavex.unknown.models.Channel;

/** Two list entries are the same channel when their slugs match. */
public final class ChannelDiffCallback extends DiffUtil.ItemCallback<Channel> {

    @Override
    public boolean areItemsTheSame(Channel oldItem, Channel newItem) {
        // Identity rests on the slug, so a channel whose other fields change is updated in place,
        // not removed and re-added.
        return oldItem.getSlug().equals(newItem.getSlug());
    }

    @Override
    public boolean areContentsTheSame(Channel oldItem, Channel newItem) {
        // Relies on Channel's equals to detect content changes.
        return oldItem.equals(newItem);
    }
}
