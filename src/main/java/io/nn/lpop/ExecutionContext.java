package io.nn.lpop;

import kotlin.coroutines.CoroutineContext;

/** The coroutine context a blocking coroutine runs in. */
public interface ExecutionContext extends CoroutineContext {
}
