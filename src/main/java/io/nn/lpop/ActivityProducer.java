/*
 * Supplies on demand, chosen by kind, what the viewModels and navigation-argument delegates need
 * from an activity. Nothing is read until invoke is called.
 */
package io.nn.lpop;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/** Gives an activity's view model factory (kind 4) or store (kind 5); kind 10 its intent's extras (navigation arguments). */
public final class ActivityProducer implements Function0<Object> {
    private final ComponentActivity activity;
    private final int kind;

    public ActivityProducer(ComponentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Every kind other than 4 or 5, not only 10, returns the intent's extras. An intent
        // without extras throws IllegalStateException instead of giving null.
        switch (kind) {
            case 4:
                return activity.getDefaultViewModelProviderFactory();
            case 5:
                return activity.getViewModelStore();
            default:
                android.os.Bundle extras = activity.getIntent().getExtras();
                if (extras == null) throw new IllegalStateException("Activity " + activity + " has a null Intent");
                return extras;
        }
    }
}
