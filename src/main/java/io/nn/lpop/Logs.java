package io.nn.lpop;

import android.util.Log;

/** Log calls of the player. */
public final class Logs {
    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
