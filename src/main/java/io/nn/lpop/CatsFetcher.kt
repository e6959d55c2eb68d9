/*
 * Performs a blocking HTTP request built from a RequestBuilder and converts the response into a
 * list of Cat models. Cancellation and NetException pass through unchanged; any other converter
 * failure is wrapped in a ConvertException that carries the response.
 */
package io.nn.lpop

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.evvavex.unknown.models.Cat
import kotlinx.coroutines.*
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

suspend fun CatsFetcher(
    scope: CoroutineScope, url: String, params: Any?, configure: (RequestBuilder.() -> Unit)?
): List<Cat> {
    // Fails fast with CancellationException when the scope is already cancelled, before any
    // request is built.
    scope.coroutineContext.ensureActive()
    val builder: RequestBuilder = RequestBuilder()
    builder.setUrl(url)
    builder.method = 1
    builder.setContext(scope.coroutineContext[CoroutineExceptionHandler])
    builder.setBody(params)
    // The caller's lambda runs after the defaults, so it can replace the url, method, context or
    // body set above.
    configure?.invoke(builder)
    tagWithType(builder.okHttpBuilder, typeOf<List<Cat>>())
    val request = builder.build()
    // execute() blocks the calling thread until the response arrives, so callers run this on
    // Dispatchers.IO.
    val response = builder.client.newCall(request).execute()
    try {
        return response.request.converter().convert(typeOf<List<Cat>>().javaType, response) as List<Cat>
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (unexpected: Throwable) {
        throw ConvertException(
            response,
            "An unexpected error occurred in the converter",
            unexpected
        )
    }
}
