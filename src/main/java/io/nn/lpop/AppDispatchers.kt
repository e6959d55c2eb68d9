package io.nn.lpop

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers the view models switch to. */
object AppDispatchers {
    val io: CoroutineDispatcher = Dispatchers.IO
}
