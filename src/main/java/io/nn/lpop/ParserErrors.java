package io.nn.lpop;

import com.google.android.exoplayer2.ParserException;

/** Turns a parse failure into ExoPlayer's ParserException for a malformed manifest. */
public final class ParserErrors {
    public static ParserException wrap(String message, Throwable cause) {
        return ParserException.createForMalformedManifest(message, cause);
    }
}
