/*
 * Wraps ExoPlayer's DefaultDataSource so it can be used wherever a ForwardingSource is expected.
 */
package io.nn.lpop;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;

/** ExoPlayer's DefaultDataSource (files, assets, content and, through base, the network). */
public final class DefaultDataSource extends ForwardingSource {
    public DefaultDataSource(Context context, DataSource base) {
        // Schemes other than files, assets and content go to base, so base must handle network
        // URIs.
        super(new com.google.android.exoplayer2.upstream.DefaultDataSource(context, base));
    }
}
