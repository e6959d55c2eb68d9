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
        // Any scope other than a CoroutineScope fails this cast with ClassCastException.
        val cScope = scope as CoroutineScope
        // Checks for cancellation before the request is built, so a cancelled scope never sends
        // the call.
        cScope.coroutineContext.ensureActive()

        val client = RequestBuilder()
        client.setUrl(url)
        client.method = 1
        client.setContext(cScope.coroutineContext[CoroutineExceptionHandler])
        client.setBody(params)
        // The caller's configure runs last, so it can override the URL, method, headers and params
        // set above.
        configure?.invoke(client)

        tagWithType(client.okHttpBuilder, kotlin.reflect.typeOf<String>())
        val request = client.build()
        val response = client.client.newCall(request).execute()

        return try {
            val rType = String::class.java
            val convert = response.run {
                this.request.converter().convert(rType, response)
            } as String
            convert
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
