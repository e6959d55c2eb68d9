package io.nn.lpop;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public interface Emitter<T> extends FlowCollector<T> {
    /**
     * Implementations receive the value together with its Continuation. The return type is an
     * unchecked Object.
     */
    public abstract Object emit(Object value, Continuation continuation);
}
