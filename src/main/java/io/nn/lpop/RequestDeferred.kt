/*
 * Exposes only await; the wrapped Deferred is private, so holders cannot cancel it.
 */
package io.nn.lpop

import kotlinx.coroutines.Deferred

/** A request running in the background; [await] gives its result or throws its failure. */
class RequestDeferred<T>(private val deferred: Deferred<T>) {
    suspend fun await(): T = deferred.await()
}
