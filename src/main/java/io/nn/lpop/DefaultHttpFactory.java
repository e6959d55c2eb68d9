/*
 * Makes ExoPlayer HTTP data sources, each wrapped in a ForwardingSource.
 */
package io.nn.lpop;

import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.DataSource;

/** Makes HTTP sources (ExoPlayer's DefaultHttpDataSource), following redirects across protocols. */
public final class DefaultHttpFactory implements DataSource.Factory {
    /**
     * One factory is shared, so every source gets the same settings, including redirects between
     * http and https.
     */
    private final DefaultHttpDataSource.Factory factory = new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true);

    @Override
    public DataSource createDataSource() {
        // Each call makes a new source, so sources are not shared between readers.
        return new ForwardingSource(factory.createDataSource());
    }
}
