/*
 * Builds ExoPlayer data sources in one of two modes, chosen by the constructor. Mode 1, from the
 * URL constructor, wraps a source from the upstream factory in a UrlMediaSource together with the
 * URL and the mapper. Mode 0, from a Context, wraps the upstream source in a DefaultDataSource
 * over the application context. Each createDataSource call asks the upstream factory for a fresh
 * source.
 */
package io.nn.lpop;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.upstream.DataSource;

public final class MediaDataSourceFactory implements DataSource.Factory {

    public final DataSource.Factory upstream;
    public final Object input;

    public Function1 transform; // listener or factory fn
    public int mode;

    public MediaDataSourceFactory(String url, DataSource.Factory upstreamFactory,
                               TaggedFunction mapper) {
        this.input = url;
        this.upstream = upstreamFactory;
        this.mode = 1;
        this.transform = mapper;
        
    }

    public MediaDataSourceFactory(Context context) {
        this(context, new DefaultHttpFactory());
    }

    public MediaDataSourceFactory(Context ctx, DefaultHttpFactory upstream) {
        this.mode = 0;
        // Storing the application context means the factory does not keep the passed context
        // itself.
        this.input = ctx.getApplicationContext();
        this.upstream = upstream;
    }

    @Override
    public final DataSource createDataSource() {
        DataSource.Factory upstream = this.upstream;
        Object input = this.input;

        switch (this.mode) {
            case 0:
                final Context context = (Context) input;
                final DataSource base = upstream.createDataSource();
                final DefaultDataSource dataSource = new DefaultDataSource(context, base);
                // The Context constructors never set transform, so a listener is attached only if
                // transform was assigned later through the public field.
                final TransferListener listener = (TransferListener) this.transform;
                if (listener != null) {
                    dataSource.addTransferListener(listener);
                }
                return dataSource;
            default:
                final String url = (String) input;
                final DataSource upstreamSource = upstream.createDataSource();
                Intrinsics.checkNotNullExpressionValue(upstreamSource, "createDataSource(...)");
                return new UrlMediaSource(url, upstreamSource, this.transform);
        }
    }
}
