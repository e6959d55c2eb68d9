/*
 * Pairs an intent with a future that starts empty; whoever handles the intent completes it, so the
 * sender can wait on that.
 */
package io.nn.lpop;

import android.content.Intent;

import java.util.concurrent.CompletableFuture;

/** An intent handed over to the messaging service, and the future completed once it is handled. */
public final class Dispatcher {
    public final Intent intent;
    public final CompletableFuture<Void> completion = new CompletableFuture<>();

    public Dispatcher(Intent intent) {
        this.intent = intent;
    }
}
