package io.nn.lpop

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The IO dispatcher (blocking work: network, files). */
object nd0 {
    @JvmField
    val b: CoroutineDispatcher = Dispatchers.IO
}
