/*
 * Sends a request for a list of Channel models and converts the response. Cancellation and
 * NetException are rethrown as they are, and every other converter error becomes a
 * ConvertException holding the response.
 */
package io.nn.lpop

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.evvavex.unknown.models.Channel
import kotlinx.coroutines.*
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

suspend fun ChannelsFetcher(
    scope: CoroutineScope,
    url: String,
    params: Any?,
    configure: (RequestBuilder.() -> Unit)?
): List<Channel> {
    // Throws CancellationException right away when the scope was cancelled, so no request is built
    // or sent.
    scope.coroutineContext.ensureActive()
    val builder: RequestBuilder = RequestBuilder()
    builder.setUrl(url)
    builder.method = 1
    builder.setContext(scope.coroutineContext[CoroutineExceptionHandler])
    builder.setBody(params)
    // Applied last, so settings such as the query parameters added by SearchLoader override the
    // defaults set above.
    configure?.invoke(builder)
    tagWithType(builder.okHttpBuilder, typeOf<List<Channel>>())
    val request = builder.build()
    // This call blocks the thread; SearchLoader runs it on Dispatchers.IO.
    val response = builder.client.newCall(request).execute()
    try {
        return response.request.converter().convert(typeOf<List<Channel>>().javaType, response) as List<Channel>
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
