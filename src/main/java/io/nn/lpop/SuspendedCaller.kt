/*
 * Single-method callback that resumes a waiting caller with a value.
 */
package io.nn.lpop

/** A suspended caller, resumed with the value (Unit for "done"). */
fun interface SuspendedCaller {
    fun resumeWith(value: Any?)
}
