package io.nn.lpop

/** A suspended caller, resumed with the value (Unit for "done"). */
fun interface to {
    fun resumeWith(value: Any?)
}
