package io.nn.lpop;

import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

/** Makes HTTP sources (ExoPlayer's DefaultHttpDataSource), following redirects across protocols. */
public final class DefaultHttpFactory implements BaseFactory {
    private final DefaultHttpDataSource.Factory factory = new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true);

    @Override
    public ReadableSource createDataSource() {
        return new ForwardingSource(factory.createDataSource());
    }
}
