package io.nn.lpop

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** GETs [url] with the app's HTTP client and returns the answer's body. */
class FetchPlaybackJson(
    private val url: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String {
        val request = okhttp3.Request.Builder().url(url).build()
        ApiConfig.client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw java.io.IOException("HTTP ${response.code} for $url")
            return response.body!!.string()
        }
    }
}
