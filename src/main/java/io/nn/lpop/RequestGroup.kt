package io.nn.lpop

import kotlinx.coroutines.CoroutineExceptionHandler

/** Requests are grouped by the exception handler of the coroutine that sends them. */
object RequestGroup {
    val Key = CoroutineExceptionHandler
}
