/*
 * Wraps an okio Source and forwards read, timeout and close to the wrapped source, so a subclass
 * only overrides the calls it needs to change. The wrapped source is fixed at construction, and
 * both accessors return that same reference.
 */
package io.nn.lpop;

import java.io.IOException;
import okio.Source;

public abstract class DelegatingSource implements Source {
    private final Source delegate;

    public DelegatingSource(Source delegate) {
        this.delegate = delegate;
    }

    public final Source _deprecated_delegate() {
        return this.delegate;
    }

    @Override
    public void close() {
        // Any Throwable from the delegate's close is rethrown unchanged, checked ones included,
        // even though this close declares no exception.
        try {
            this.delegate.close();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final Source delegate() {
        return this.delegate;
    }

    @Override
    public long read(okio.Buffer sink, long byteCount) throws IOException {
        return this.delegate.read(sink, byteCount);
    }

    @Override
    public okio.Timeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public String toString() {
        // Uses the runtime class's simple name, so each subclass prints as its own name followed
        // by the delegate in parentheses.
        return getClass().getSimpleName() + '(' + this.delegate + ')';
    }

    // Rethrows the delegate's exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
