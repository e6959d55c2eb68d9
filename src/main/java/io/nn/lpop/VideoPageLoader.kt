/*
 * Runs one blocking GET through the shared client and returns the whole body as text. Any status
 * outside 2xx becomes an IOException that names the code and the URL.
 */
package io.nn.lpop

/** Fetches a web page's HTML with the app's HTTP client (blocking; called on the IO dispatcher). */
object VideoPageLoader {
    fun load(url: String): String {
        val request = okhttp3.Request.Builder().url(url).build()
        // use closes the response, and with it the body, on both the return path and the throw
        // path.
        ApiConfig.client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw java.io.IOException("HTTP ${response.code} for $url")
            return response.body!!.string()
        }
    }
}
