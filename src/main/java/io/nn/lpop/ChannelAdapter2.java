package io.nn.lpop;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.evvavex.unknown.models.Channel;
import androidx.recyclerview.widget.RecyclerView;

/** A list adapter of channels: submitList hands it a list, getItem gives one channel. */
public abstract class ChannelAdapter2 extends ListAdapter<Channel, RecyclerView.ViewHolder> {

    /** Receives the slug of a channel pressed long. */
    public interface Callback {
        void invoke(String query);
    }

    protected ChannelAdapter2(DiffUtil.ItemCallback<Channel> diffCallback) {
        super(diffCallback);
    }

    @Override
    public Channel getItem(int position) {
        return super.getItem(position);
    }
}
