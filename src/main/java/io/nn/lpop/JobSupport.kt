/*
 * Abstract job keeping its whole state in one volatile field that starts as the shared empty
 * active state; the field updater lets compare-and-set change it without locks.
 */
package io.nn.lpop

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlinx.coroutines.Job

/**
 * Base of a job that keeps its state in one field: [JobStates.EMPTY_ACTIVE], a single [JobNode], a
 * [NodeList] or a final state; [STATE] changes it.
 */
abstract class JobSupport : Job {
    @Volatile
    private var stateRef: Any? = JobStates.EMPTY_ACTIVE

    val state: Any? get() = stateRef

    companion object {
        @JvmField
        val STATE = AtomicReferenceFieldUpdater.newUpdater(JobSupport::class.java, Any::class.java, "stateRef")
    }
}
