package io.nn.lpop;

/** Makes sources of media data: ExoPlayer's DataSource.Factory. */
public interface DataSourceProvider extends com.google.android.exoplayer2.upstream.DataSource.Factory {
    @Override
    ReadableSource createDataSource();
}
