/*
 * Shows channels as list rows and turns a chosen channel into a call of onClick. onBindViewHolder
 * fills each row with the channel's title and queues its image through Coil's shared loader.
 * openChannel reads the channel's formats string. With no ':' it calls onClick at once with the
 * slug, -1 and the text after '*' (or null). Otherwise it offers the ':'-separated links in a
 * dialog, and ChannelLinkClickListener handles the choice.
 */
package io.nn.lpop;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.evvavex.unknown.databinding.ChannelItemBinding;
import com.evvavex.unknown.models.Channel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

/** A list adapter of channels: submitList hands it a list, getItem gives one channel. */
public final class ChannelAdapter extends ListAdapter<Channel, RecyclerView.ViewHolder> {

    /** Receives the slug of a channel pressed long. */
    public interface Callback {
        void invoke(String query);
    }

    public final Function3<String, Integer, String, Unit> onClick;
    public final Callback callback;

    public ChannelAdapter(Function3<String, Integer, String, Unit> onClick, Callback callback) {
        // The diff callback lets submitList work out which rows changed instead of redrawing the
        // whole list.
        super(new ChannelDiffCallback());
        this.onClick = onClick;
        this.callback = callback;
    }

    @Override
    public Channel getItem(int position) {
        return super.getItem(position);
    }

    public final void openChannel(Context context, Channel channel) {
        // A channel with several ':'-separated links lets the user pick one.
        if (channel.getFormats().length() == 0 || !StringsKt.contains(channel.getFormats(), ":", false)) {

            // Stays null unless formats holds '*', which includes the case of an empty string.
            String format = null;

            if (StringsKt.contains(channel.getFormats(), "*", false)) {
                String formats = channel.getFormats();
                // Example: "x*hd" gives "hd". The fallback value is never used here, since '*' was
                // already found.
                format = StringsKt.substringAfter(formats, "*", formats);
            }

            this.onClick.invoke(channel.getSlug(), -1, format);

            return;
        }

        // Example: "a*hd:b" splits into "a*hd" and "b". These are labelled "a" and "b" below,
        // because substringBefore returns the whole link when '*' is missing.
        final List links = StringsKt.split(channel.getFormats(), new String[]{":"}, false, 0);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle("Multiple links available");

        Iterable<String> linkIterable = links;

        Collection<String> labels = new ArrayList<>(CollectionExtensions.collectionSizeOrDefault(linkIterable));

        for (String link : linkIterable) {
            labels.add(StringsKt.substringBefore(link, "*", link));
        }

        Object[] labelArray = labels.toArray(new String[0]);

        builder.setItems((CharSequence[]) labelArray, new ChannelLinkClickListener(links, this, channel, 0));

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself.
        final var binding = ChannelItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ChannelViewHolder(this, binding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChannelViewHolder channelHolder = (ChannelViewHolder) holder;

        final Channel item = getItem(position);

        ChannelItemBinding binding = channelHolder.binding;

        binding.channelName.setText(item.getTitle());

        ImageView channelImage = binding.channelImage;

        String image = item.getImage();

        coil.ImageLoader imageLoader = coil.Coil.imageLoader(channelImage.getContext());
        coil.request.ImageRequest.Builder builder = new coil.request.ImageRequest.Builder(channelImage.getContext());
        builder.data(image);
        builder.target(channelImage);

        // Loading runs asynchronously, and the result is set on channelImage when it arrives.
        imageLoader.enqueue(builder.build());
    }
}
