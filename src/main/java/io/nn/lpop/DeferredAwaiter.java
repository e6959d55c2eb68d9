package io.nn.lpop;

import kotlinx.coroutines.Deferred;

/** A deferred value whose await is resumed through a SuspendContinuation. */
public interface DeferredAwaiter<T> extends Deferred<T> {
}
