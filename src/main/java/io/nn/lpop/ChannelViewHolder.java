/*
 * Wires one channel card's clicks to its adapter.
 */
package io.nn.lpop;

import com.evvavex.unknown.databinding.ChannelItemBinding;
import androidx.recyclerview.widget.RecyclerView;

/** One channel card: a tap opens the channel, a long press hands its slug to the callback. */
public final class ChannelViewHolder extends RecyclerView.ViewHolder {
    public final ChannelItemBinding binding;

    public ChannelViewHolder(ChannelAdapter adapter, ChannelItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // The position is read at click time, so the item is the one shown now, even after list
        // changes since binding.
        binding.getRoot().setOnClickListener(v -> adapter.openChannel(v.getContext(), adapter.getItem(getBindingAdapterPosition())));
        binding.getRoot().setOnLongClickListener(v -> {
            // Returning true consumes the long press, so no click follows it.
            adapter.callback.invoke(adapter.getItem(getBindingAdapterPosition()).getSlug());
            return true;
        });
    }
}
