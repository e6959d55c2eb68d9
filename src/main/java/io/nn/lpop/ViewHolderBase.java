package io.nn.lpop;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView's view holder, as the channel list adapter names it. */
public abstract class ViewHolderBase extends RecyclerView.ViewHolder {

    protected ViewHolderBase(View itemView) {
        super(itemView);
    }
}
