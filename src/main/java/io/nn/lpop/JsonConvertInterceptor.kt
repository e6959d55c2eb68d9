/*
 * OkHttp interceptor that copies each request with an Accept header set, replacing any earlier
 * one, before proceeding.
 */
package io.nn.lpop

import okhttp3.Interceptor
import okhttp3.Response

/** Asks the server for JSON, the form the converter reads. */
class JsonConvertInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build())
}
