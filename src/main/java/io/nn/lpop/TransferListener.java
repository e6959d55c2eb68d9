package io.nn.lpop;

/** Told of data transfers: ExoPlayer's TransferListener. */
public interface TransferListener extends com.google.android.exoplayer2.upstream.TransferListener {
}
