/*
 * Holds a Guava settable future, created unset; only the first set, failure or cancel takes
 * effect.
 */
package io.nn.lpop

import com.google.common.util.concurrent.SettableFuture

/** A job's outcome as a ListenableFuture: [future] is set, failed or cancelled when the job ends. */
class JobFuture {
    @JvmField
    val future: SettableFuture<Any?> = SettableFuture.create()
}
