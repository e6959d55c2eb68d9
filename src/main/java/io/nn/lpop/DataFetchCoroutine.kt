package io.nn.lpop

import coil.request.ImageRequest as d51
import io.nn.lpop.RealImageLoader as xb2

class DataFetchCoroutine(
    val store: xb2,
    val request: d51,
) {
    /**
     * Every call passes 1 as the third argument.
     */
    suspend fun invokeSuspend(): Any? = xb2.executeRequest(store, request, 1)
}
