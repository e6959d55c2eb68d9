/*
 * Supplies an activity's default creation extras on demand, for use as the extras producer of a
 * lazy view model; the kind argument is not kept.
 */
package io.nn.lpop;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/** Gives an activity's default view model creation extras. */
public final class ExtrasProducer implements Function0<Object> {
    private final ComponentActivity activity;

    public ExtrasProducer(ComponentActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        return activity.getDefaultViewModelCreationExtras();
    }
}
