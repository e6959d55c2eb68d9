/*
 * Single-method callback interface, so a lambda can stand in for it.
 */
package io.nn.lpop

/** Told when the job it watches ends. */
fun interface JobEndListener {
    fun onJobEnd()
}
