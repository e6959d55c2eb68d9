/*
 * Packs every argument of one EngineInterceptor.execute call so it can run later as a suspend
 * call. The three holders are read only when the call is invoked.
 */
package io.nn.lpop

import coil.EventListener
import coil.fetch.SourceResult
import coil.request.ImageRequest
import coil.request.Options

class ExecuteRequest(
    private val repository: EngineInterceptor,
    private val source: ValueHolder,
    private val target: ValueHolder,
    private val filter: ImageRequest,
    private val key: Any,
    private val callback: ValueHolder,
    private val listener: EventListener?
) {
    /**
     * Each cast throws ClassCastException if a holder does not hold the expected type at call
     * time.
     */
    suspend operator fun invoke(): Any {
        return EngineInterceptor.execute(
            repository,
            source.value as SourceResult,
            target.value as Components,
            filter,
            key,
            callback.value as Options,
            listener
        )
    }
}
