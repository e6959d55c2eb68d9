package io.nn.lpop;

import com.google.android.exoplayer2.metadata.id3.Id3Frame;

/** An ID3 frame: ExoPlayer's Id3Frame. */
public abstract class TagFrame extends Id3Frame {
    public TagFrame(String id) {
        super(id);
    }
}
