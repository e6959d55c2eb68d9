/*
 * Holds what is needed to finish one future and drop references once it is done.
 */
package io.nn.lpop

import androidx.concurrent.futures.ResolvableFuture

/**
 * The completer of a future handed out for a job: [future] is settled once; after that the holder
 * lets go of it, its [tag] and its [cancellation] future.
 */
class CompletionHolder {
    @JvmField var tag: Any? = null
    @JvmField var future: SafeFuture? = null
    @JvmField var cancellation: ResolvableFuture<Void>? = null
    /**
     * Set once completion has been tried, so later attempts can be told apart.
     */
    @JvmField var attempted = false
}
