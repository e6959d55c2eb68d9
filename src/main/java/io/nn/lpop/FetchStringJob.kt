/*
 * Runs an HTTP call synchronously inside a coroutine and returns the converted body as a String. A
 * RequestBuilder gets the URL, method code 1, the scope's exception handler and the body. The
 * optional configure hook runs after these defaults, so it can override them. The response is then
 * converted by the request's own converter.
 */
package io.nn.lpop

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.CoroutineExceptionHandler

class FetchStringJob(
    var scope: Any?,
    private val url: String,
    private val params: Any?,
    private val configure: ((RequestBuilder) -> Unit)?
) {

    suspend fun run(): String {
        // The cast throws ClassCastException if scope is not a CoroutineScope.
        val coroutineScope = scope as CoroutineScope
        // Throws CancellationException before any request is sent if the scope is already
        // cancelled.
        coroutineScope.coroutineContext.ensureActive()

        val builder = RequestBuilder()
        builder.setUrl(url)
        builder.method = 1
        builder.setContext(coroutineScope.coroutineContext[CoroutineExceptionHandler])
        builder.setBody(params)
        configure?.invoke(builder)

        tagWithType(builder.okHttpBuilder, kotlin.reflect.typeOf<String>())
        val request = builder.build()
        val response = builder.client.newCall(request).execute()

        // Cancellation and network exceptions pass through unchanged. Any other converter failure
        // is wrapped in a ConvertException that keeps the response.
        return try {
            response.run {
                this.request.converter().convert(String::class.java, response)
            } as String
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(
                response,
                "An unexpected error occurred in the converter",
                e
            )
        }
    }
}
