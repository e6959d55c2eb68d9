/*
 * Interface for a job's state before it completes; list is null when no nodes are attached.
 */
package io.nn.lpop

/** State of a job that has not completed. */
interface Incomplete {
    val isActive: Boolean
    val list: NodeList?
}
