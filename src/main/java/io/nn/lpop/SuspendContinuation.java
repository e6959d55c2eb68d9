/*
 * Continuation for a suspended await on a Deferred: invokeSuspend stores the resumed result, sets
 * the sign bit of label while keeping its lower bits, then re-enters owner.await with itself.
 */
package io.nn.lpop;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Deferred;

public final class SuspendContinuation extends ContinuationImpl {
	public Object result;
	public int label;
	public final Deferred owner;
	public String name;

	public SuspendContinuation(Deferred deferredAwaiter, Continuation cont) {
		super(cont);
		this.owner = deferredAwaiter;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return owner.await(this);
	}
}
