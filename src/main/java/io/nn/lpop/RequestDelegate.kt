/*
 * start and complete pair up: between them the lifecycle's destroy cancels the job, and complete
 * detaches the observer once the request is done.
 */
package io.nn.lpop

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Job

/** Ties a running image request's job to its lifecycle: destroying the lifecycle cancels the job. */
abstract class RequestDelegate(private val lifecycle: Lifecycle, private val job: Job) : DefaultLifecycleObserver {
    /** Throws CancellationException when the request cannot run; nothing to check by default. */
    open fun assertActive() {}

    /**
     * The observer is added only here; without this call destroy cannot reach the job.
     */
    fun start() = lifecycle.addObserver(this)

    fun complete() = lifecycle.removeObserver(this)

    override fun onDestroy(owner: LifecycleOwner) = job.cancel()
}
