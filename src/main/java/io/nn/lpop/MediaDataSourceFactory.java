package io.nn.lpop;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.upstream.DataSource;

/**
 * Mode 0 builds DefaultDataSource instances from a context; mode 1 wraps the upstream source in
 * UrlMediaSource for a fixed URL.
 */
public final class MediaDataSourceFactory implements DataSource.Factory {

    public final DataSource.Factory upstream;
    public final Object input;

    public Function1 transform; // listener or factory fn
    public int mode;

    public MediaDataSourceFactory(String url, DataSource.Factory upstreamFactory,
                               TaggedFunction f) {
        this.input = url;
        this.upstream = upstreamFactory;
        // The URL constructor sets mode 1 and the mapper that UrlMediaSource receives.
        this.mode = 1;
        this.transform = f;
        
    }

    public MediaDataSourceFactory(Context context) {
        // Without an explicit upstream, a DefaultHttpFactory is used.
        this(context, new DefaultHttpFactory());
    }

    public MediaDataSourceFactory(Context ctx, DefaultHttpFactory upstream) {
        this.mode = 0;
        // Only the application context is kept, not the context passed in.
        this.input = ctx.getApplicationContext();
        this.upstream = upstream;
    }

    @Override
    public final DataSource createDataSource() {
        int mode = this.mode;
        DataSource.Factory providerUpstream = this.upstream;
        Object input = this.input;

        switch (mode) {
            case 0:
                final Context context = (Context) input;
                final DataSource base = providerUpstream.createDataSource();
                final DefaultDataSource dds = new DefaultDataSource(context, base);
                final Function1 functionObj = this.transform;
                // In mode 0, transform is treated as a TransferListener and attached only when it
                // is not null.
                final TransferListener listener = (TransferListener) functionObj;
                if (listener != null) {
                    dds.addTransferListener(listener);
                }
                return dds;
            default:
                final String urlStr = (String) input;
                final DataSource upstreamSource = providerUpstream.createDataSource();
                Intrinsics.checkNotNullExpressionValue(upstreamSource, "createDataSource(...)");
                final Function1 mapper = this.transform;
                return new UrlMediaSource(urlStr, upstreamSource, mapper);
        }
    }
}
