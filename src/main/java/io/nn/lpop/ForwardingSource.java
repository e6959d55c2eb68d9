/*
 * Delegates every DataSource call unchanged to the wrapped ExoPlayer source, so a subclass can
 * override single methods and inherit the rest.
 */
package io.nn.lpop;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/** A DataSource that hands every call to the ExoPlayer source it wraps. */
public class ForwardingSource implements DataSource {
    private final DataSource source;

    public ForwardingSource(DataSource source) {
        this.source = source;
    }

    @Override
    public void addTransferListener(com.google.android.exoplayer2.upstream.TransferListener transferListener) {
        source.addTransferListener(transferListener);
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        // Returns the wrapped source's resolved length, or C.LENGTH_UNSET when that is unknown.
        return source.open(dataSpec);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        // Passes the byte count through, including C.RESULT_END_OF_INPUT at the end of the data.
        return source.read(buffer, offset, length);
    }

    @Override
    public Uri getUri() {
        return source.getUri();
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return source.getResponseHeaders();
    }

    @Override
    public void close() throws IOException {
        // Closing is forwarded too, so the wrapped source releases its resources even after a
        // failed open.
        source.close();
    }
}
