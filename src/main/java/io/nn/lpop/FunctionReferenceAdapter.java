/*
 * Base for Kotlin function references: the first constructor makes an unbound reference by passing
 * CallableReference.NO_RECEIVER, the second binds the given receiver; arity, owner, name,
 * signature and flags pass through unchanged.
 */
package io.nn.lpop;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.FunctionReference;

public abstract class FunctionReferenceAdapter extends FunctionReference {

    public FunctionReferenceAdapter(int arity, Class owner, String name, String signature, int flags) {
        super(arity, CallableReference.NO_RECEIVER, owner, name, signature, flags);
    }

    public FunctionReferenceAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
