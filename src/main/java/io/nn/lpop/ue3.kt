package io.nn.lpop

/** Result helpers: [z] wraps a failure. */
object ue3 {
    @JvmStatic
    fun z(failure: Throwable): Any = lg2(failure)
}
