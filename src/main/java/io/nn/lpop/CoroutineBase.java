/*
 * Base for a coroutine's completion that forwards whatever result arrives to onComplete.
 */
package io.nn.lpop;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Completion of a coroutine started in the given context: its final state (the value, or the
 * failure) is handed to onComplete. Coroutines here start active.
 */
public abstract class CoroutineBase implements Continuation<Object> {
    private final CoroutineContext context;

    /**
     * The parent context is kept as given, with no job of its own added.
     */
    public CoroutineBase(CoroutineContext parentContext, boolean active) {
        this.context = parentContext;
    }

    public abstract void onComplete(Object state);

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    @Override
    public void resumeWith(Object result) {
        // On the JVM, Kotlin's Result is an inline class and erases to Object here, so onComplete
        // receives either the value or a boxed failure.
        onComplete(result);
    }
}
