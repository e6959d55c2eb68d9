/*
 * When called, wraps one of two ValueSource values in a new ValueHolder. Kind 0 picks primary and
 * any other kind picks secondary. The field is read at call time, not at construction.
 */
package io.nn.lpop;

import java.util.concurrent.Callable;

public final class DeferredValueCallable implements Callable {
    public final int kind;

    public final ValueSource source;

    public DeferredValueCallable(ValueSource source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (kind) {
            case 0:
                return new ValueHolder(source.primary);
            default:
                return new ValueHolder(source.secondary);
        }
    }
}
