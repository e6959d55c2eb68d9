package io.nn.lpop;

/** A source of media data: ExoPlayer's DataSource. */
public interface ReadableSource extends com.google.android.exoplayer2.upstream.DataSource {
}
