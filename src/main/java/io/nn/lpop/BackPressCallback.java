/*
 * Forwards each Back press to a Kotlin function, handing it this callback so the function can
 * disable or remove it.
 */
package io.nn.lpop;

import androidx.activity.OnBackPressedCallback;

/** A Back handler: hands itself to the function given. */
public final class BackPressCallback extends OnBackPressedCallback {
    private final kotlin.jvm.functions.Function1<Object, ?> handler;

    public BackPressCallback(kotlin.jvm.functions.Function1<Object, ?> handler) {
        // Passing true enables the callback from creation, so it takes Back presses as soon as it
        // is added.
        super(true);
        this.handler = handler;
    }

    @Override
    public void handleOnBackPressed() {
        // The handler's return value is ignored, and Back is consumed whatever it does.
        handler.invoke(this);
    }
}
