package io.nn.lpop

import coil.EventListener as RequestListener
import coil.fetch.SourceResult
import coil.request.ImageRequest as FilterOptions
import coil.request.Options as FetchOptions
import io.nn.lpop.Components as RequestTarget
import io.nn.lpop.EngineInterceptor as RequestRepository

class ExecuteRequest(
    private val repository: RequestRepository,
    private val source: ValueHolder,
    private val target: ValueHolder,
    private val filter: FilterOptions,
    private val key: Any,
    private val callback: ValueHolder,
    private val listener: RequestListener?
) {
    /**
     * Holder values are read and cast only now; a wrong type throws ClassCastException.
     */
    suspend operator fun invoke(): Any {
        return RequestRepository.execute(
            repository,
            source.value as SourceResult,
            target.value as RequestTarget,
            filter,
            key,
            callback.value as FetchOptions,
            listener
        )
    }
}
