/*
 * Only IOExceptions are rewrapped; other exceptions, and every response including error statuses,
 * pass through unchanged.
 */
package io.nn.lpop

import com.drake.net.exception.NetException
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/** Reports a call that fails on the way as a [NetException] naming the request. */
object RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        try {
            return chain.proceed(request)
        } catch (e: IOException) {
            // The message joins the method, the URL and the original exception, which also stays
            // as the cause.
            throw NetException("${request.method} ${request.url}: $e", e)
        }
    }
}
