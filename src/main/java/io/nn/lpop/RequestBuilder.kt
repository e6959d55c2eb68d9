/*
 * Collects URL, tags and method in an OkHttp Request.Builder; the free functions add the answer's
 * KType tag and give every request the shared converter.
 */
package io.nn.lpop

import kotlin.reflect.KType
import kotlinx.coroutines.CoroutineExceptionHandler
import okhttp3.OkHttpClient
import okhttp3.Request

/** Builds one request to the content server, sent with the app's client. */
open class RequestBuilder {
    val okHttpBuilder = Request.Builder()

    val client: OkHttpClient get() = ApiConfig.client

    /** 1 is GET, the only method the fetchers use. */
    var method = 1

    /** A path is resolved against [ApiConfig.baseUrl]; a full URL is kept. */
    fun setUrl(url: String) {
        // Anything containing "://" is kept; otherwise the two strings are joined with no slash
        // added.
        okHttpBuilder.url(if (url.contains("://")) url else ApiConfig.baseUrl + url)
    }

    /** Tags the request with the group of the coroutine that sends it. */
    fun setContext(group: CoroutineExceptionHandler?) {
        // A null group removes any earlier tag of this type.
        okHttpBuilder.tag(CoroutineExceptionHandler::class.java, group)
    }

    /** Tags the request with the caller's params, for interceptors and the converter. */
    fun setBody(params: Any?) {
        // Filed under Object's class, so a second call replaces the first.
        okHttpBuilder.tag(params)
    }

    /**
     * Any other method value leaves the builder's method as it was.
     */
    fun build(): Request = okHttpBuilder.apply { if (method == 1) get() }.build()
}

/** Tags the request with the type its answer is parsed into. */
fun tagWithType(builder: Request.Builder, type: KType) {
    builder.tag(KType::class.java, type)
}

/** The converter that turns this request's answer into its type. */
fun Request.converter(): GsonConverter = NetSettings.converter
