/*
 * Registers a BackPressCallback on a dispatcher and returns it to the caller.
 */
package io.nn.lpop;

import androidx.activity.OnBackPressedDispatcher;

/** Adds a Back handler that hands its callback to a function. */
public final class BackPressHelper {
    public static BackPressCallback addCallback(OnBackPressedDispatcher dispatcher, kotlin.jvm.functions.Function1 handler) {
        BackPressCallback callback = new BackPressCallback(handler);
        // The callback is added without a lifecycle owner, so it stays registered until remove()
        // is called on the returned object.
        dispatcher.addCallback(callback);
        return callback;
    }
}
