/*
 * A functional interface, so a Kotlin or Java lambda can serve as the listener.
 */
package io.nn.lpop

/** Told that the work it waits for completed. */
fun interface WorkDoneListener {
    fun onWorkDone()
}
