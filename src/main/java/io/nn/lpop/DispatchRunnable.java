/*
 * Runs an intent through a service on a worker and signals completion when done.
 */
package io.nn.lpop;

import android.content.Intent;

/** Kind 11: has the service handle the intent, then completes the source whatever happened. */
public final class DispatchRunnable implements Runnable {
    private final IntentProcessor service;
    private final Intent intent;
    private final CompletionSource source;

    public DispatchRunnable(IntentProcessor service, Intent intent, CompletionSource source, int kind) {
        this.service = service;
        this.intent = intent;
        this.source = source;
    }

    @Override
    public void run() {
        try {
            service.handleIntent(intent);
        } finally {
            // finally completes the source even when handleIntent throws, so waiters are released.
            // The exception still reaches the thread.
            source.setResult(null);
        }
    }
}
