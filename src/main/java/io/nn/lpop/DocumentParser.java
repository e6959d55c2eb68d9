package io.nn.lpop;

import com.google.android.exoplayer2.upstream.ParsingLoadable;

/** Parses a loaded document: ExoPlayer's ParsingLoadable.Parser. */
public interface DocumentParser extends ParsingLoadable.Parser {
}
