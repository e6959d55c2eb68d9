/*
 * ExoPlayer source that ignores each request's own URI. The ResolvingDataSource rewrites every
 * DataSpec to the fixed url, then mapper may change the spec further before upstream opens it.
 */
package io.nn.lpop;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.ResolvingDataSource;
import com.google.android.exoplayer2.upstream.DataSource;

/** Reads a fixed URL from upstream; each request's spec, with that URL, is first passed through mapper. */
public final class UrlMediaSource extends ForwardingSource {
    public UrlMediaSource(String url, DataSource upstream, kotlin.jvm.functions.Function1 mapper) {
        // mapper must return a DataSpec, or the cast fails when the request is opened.
        super(new ResolvingDataSource(upstream, spec -> (DataSpec) mapper.invoke(spec.withUri(Uri.parse(url)))));
    }
}
