package io.nn.lpop

/** A finished job with a value: kotlinx.coroutines' Deferred. */
typealias ResultSource = kotlinx.coroutines.Deferred<*>
