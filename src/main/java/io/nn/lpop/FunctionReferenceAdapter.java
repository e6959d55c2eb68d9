package io.nn.lpop;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.FunctionReference;

/**
 * Without a receiver argument, the reference is unbound and passes NO_RECEIVER.
 */
public abstract class FunctionReferenceAdapter extends FunctionReference {

    public FunctionReferenceAdapter(int i, Class cls, String str, String str2, int i2) {
        super(i, CallableReference.NO_RECEIVER, cls, str, str2, i2);
    }

    public FunctionReferenceAdapter(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }
}
