/*
 * fetchSource launches a coroutine, runs the blocking request on the IO dispatcher and sends one
 * value, text or null, into the channel, so a receiver gets null rather than waiting forever when
 * the request fails.
 */
package io.nn.lpop

import com.evvavex.unknown.viewmodels.ViewModelPlayer
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/*
 * The protected source of PlayerSearchContinuation: fetchSource asks the server for the encoded
 * source, onCreateSource makes the decoded source the stream to play.
 */

/**
 * Requests [url] (headers from the JSON object [headers], POSTing [body] when it is not empty) and
 * sends the answer's text into [channel], or null when the request fails. [kind] is the stream's
 * type; the answer is decoded by the caller according to it.
 */
fun ViewModelPlayer.fetchSource(url: String, channel: Channel<String?>, @Suppress("UNUSED_PARAMETER") kind: Int, headers: String, body: String) {
    launch {
        val answer = try {
            withContext(Dispatchers.IO) {
                val builder = okhttp3.Request.Builder().url(url)
                if (headers.isNotBlank()) {
                    val json = JSONObject(headers)
                    // Each key of the headers object becomes a header; malformed JSON throws
                    // JSONException, which the catch below turns into null.
                    for (name in json.keys()) builder.header(name, json.getString(name))
                }
                // An empty body leaves the builder a GET; any other body makes it a form-encoded
                // POST.
                if (body.isNotEmpty()) builder.post(body.toRequestBody("application/x-www-form-urlencoded".toMediaTypeOrNull()))
                // use closes the response on every path; a non-2xx status or a missing body gives
                // null, just as an exception does.
                ApiConfig.client.newCall(builder.build()).execute().use { response ->
                    if (response.isSuccessful) response.body?.string() else null
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        channel.send(answer)
    }
}

/** Makes [source] the link the player plays. */
fun ViewModelPlayer.onCreateSource(source: String) {
    updateLink(source)
}

/** Fills the template's "%s" with [value]. */
fun String.applyHierarchicalSelection(value: String): String = replace("%s", value)
