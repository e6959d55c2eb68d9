/*
 * Ends an image interceptor chain by handing the request back to the context's image loader, and
 * offers a static decode step for a fetched source.
 */
package io.nn.lpop

import coil.EventListener
import coil.decode.Decoder
import coil.fetch.SourceResult
import coil.imageLoader
import coil.intercept.Interceptor
import coil.request.ImageRequest
import coil.request.ImageResult
import coil.request.Options

/** Last interceptor of the chain: fetches and decodes the image. */
class EngineInterceptor(
    private val imageLoader: RealImageLoader,
    private val requestService: RequestService
) : Interceptor {
    /** Coil's engine does the work; the target is left to the caller, which sets the result. */
    override suspend fun intercept(chain: Interceptor.Chain): ImageResult {
        val request = chain.request
        // The target is cleared so the inner execution does not also deliver to it, and the
        // chain's resolved size replaces the request's.
        return request.context.imageLoader.execute(request.newBuilder().target(null).size(chain.size).build())
    }

    companion object {
        /** Decodes a fetched source with the first of the components' decoders that accepts it. */
        @JvmStatic
        suspend fun execute(
            engine: EngineInterceptor,
            result: SourceResult,
            components: Components,
            request: ImageRequest,
            mappedData: Any,
            options: Options,
            eventListener: EventListener?
        ): Any {
            for (factory in components.decoders) {
                // Factories are tried in registration order; one that returns null declines the
                // source, and the next is tried.
                val decoder = (factory as Decoder.Factory).create(result, options, request.context.imageLoader) ?: continue
                eventListener?.decodeStart(request, decoder, options)
                // A null decode also moves on, so decodeStart can be reported without a matching
                // decodeEnd; if every factory declines, the exception names the mapped data.
                val decoded = decoder.decode() ?: continue
                eventListener?.decodeEnd(request, decoder, options, decoded)
                return decoded
            }
            throw IllegalStateException("Unable to create a decoder that supports: $mappedData")
        }
    }
}
