package io.nn.lpop;

import kotlin.jvm.internal.Lambda;

/** Base of the app's compiled lambdas: a Kotlin Lambda of the given arity. */
public abstract class LambdaBase extends Lambda<Object> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
