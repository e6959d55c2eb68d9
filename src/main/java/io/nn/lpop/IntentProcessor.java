/*
 * Abstract handler that owns the executor it runs on; subclasses define how each intent is
 * handled.
 */
package io.nn.lpop;

import android.content.Intent;

import java.util.concurrent.Executor;

/** The messaging service as IntentBinder sees it: handles bound intents on its executor. */
public abstract class IntentProcessor {
    public final Executor executor;

    protected IntentProcessor(Executor executor) {
        this.executor = executor;
    }

    public abstract void handleIntent(Intent intent);
}
