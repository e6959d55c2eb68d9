package io.nn.lpop;

import com.google.android.exoplayer2.util.Util;

/** ExoPlayer's Util members that the frames use. */
public final class CompatUtil {
    public static final int SDK_INT = Util.SDK_INT;

    public static boolean areEqual(Object a, Object b) {
        return Util.areEqual(a, b);
    }
}
