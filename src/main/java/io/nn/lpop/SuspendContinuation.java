package io.nn.lpop;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation extends ContinuationImpl {
	public Object result;
	public int label;
	public final DeferredAwaiter owner;
	public String name;

	public SuspendContinuation(DeferredAwaiter deferredAwaiter, Continuation cont) {
		super(cont);
		this.owner = deferredAwaiter;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Setting the sign bit marks a resumed call, so await can tell it from a first entry.
		this.label |= Integer.MIN_VALUE;
		return owner.await(this);
	}
}
