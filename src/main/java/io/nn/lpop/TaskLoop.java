package io.nn.lpop;

import kotlinx.coroutines.CoroutineDispatcher;

/** A dispatcher that runs its tasks in a loop on the thread that waits for a coroutine. */
public abstract class TaskLoop extends CoroutineDispatcher {
}
