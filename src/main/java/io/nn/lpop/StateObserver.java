/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, passing every changed value
 * straight to it. The kind argument is not kept.
 */
package io.nn.lpop;

import androidx.lifecycle.Observer;

/** Hands each value observed to a function. */
public final class StateObserver implements Observer<Object> {
    private final kotlin.jvm.functions.Function1 function;

    public StateObserver(int kind, kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    @Override
    public void onChanged(Object value) {
        function.invoke(value);
    }
}
