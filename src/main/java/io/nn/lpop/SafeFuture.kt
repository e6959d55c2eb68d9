package io.nn.lpop

import androidx.concurrent.futures.ResolvableFuture

/** The future handed out; the value is set through [delegate]. */
class SafeFuture(@JvmField val delegate: ResolvableFuture<Any?>)
