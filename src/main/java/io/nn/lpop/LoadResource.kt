/*
 * Performs a blocking GET on the calling thread and converts the answer through the converter
 * attached to the request.
 */
package io.nn.lpop

import kotlin.reflect.KType
import kotlin.reflect.javaType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.CoroutineExceptionHandler

/** GETs the path (or full URL) and parses its JSON as [type]; a failed answer throws the converter's exception. */
@Suppress("UNCHECKED_CAST")
fun <T> CoroutineScope.loadResource(path: String, params: Any?, type: KType): T {
    // Throws CancellationException if the scope is already cancelled, before any request is built.
    coroutineContext.ensureActive()
    val builder = RequestBuilder()
    builder.setUrl(path)
    builder.setContext(coroutineContext[CoroutineExceptionHandler])
    builder.setBody(params)
    tagWithType(builder.okHttpBuilder, type)
    val response = builder.client.newCall(builder.build()).execute()
    return response.request.converter().convert(type.javaType, response) as T
}
