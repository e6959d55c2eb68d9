package io.nn.lpop

class DataFetchCoroutine(
    val store: xb2,
    val request: d51,
) {
    /**
     * Every call passes 1 as the third argument.
     */
    suspend fun invokeSuspend(): Any? = xb2.a(store, request, 1)
}
