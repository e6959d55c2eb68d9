package io.nn.lpop

import com.google.common.util.concurrent.AbstractFuture

/** A job's outcome as a ListenableFuture: [a] is set, failed or cancelled when the job ends. */
class g91 {
    @JvmField
    val a = Settable()

    class Settable : AbstractFuture<Any?>() {
        fun k(failure: Throwable): Boolean = setException(failure)
    }
}
