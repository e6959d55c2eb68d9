/*
 * Appends q to the URL already set; addQueryParameter keeps any earlier q beside it.
 */
package io.nn.lpop

/** Kind 3: adds the search text to the request as its query parameter `q`. */
class QueryConfigure(private val text: String, kind: Int) : (RequestBuilder) -> Unit {
    override fun invoke(builder: RequestBuilder) {
        // build throws IllegalStateException if no URL is set yet.
        val url = builder.okHttpBuilder.build().url
        builder.okHttpBuilder.url(url.newBuilder().addQueryParameter("q", text).build())
    }
}
