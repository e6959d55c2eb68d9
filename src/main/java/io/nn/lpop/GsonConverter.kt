/*
 * Converts an OkHttp response body with one shared Gson instance, turning HTTP and parse failures
 * into ConvertException.
 */
package io.nn.lpop

import com.drake.net.exception.ConvertException
import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import okhttp3.Response

/** Turns a response's JSON into the model type with Gson; a String type gets the text as it is. */
class GsonConverter {
    private val gson = Gson()

    fun convert(type: Type, response: Response): Any? {
        // The body is read, and so consumed, before the status check, because a body can be read
        // only once.
        val text = response.body!!.string()
        if (!response.isSuccessful) throw ConvertException(response, "HTTP ${response.code} from ${response.request.url}")
        if (type == String::class.java) return text
        try {
            return gson.fromJson(text, type)
        } catch (e: JsonParseException) {
            throw ConvertException(response, "No $type in the answer from ${response.request.url}", e)
        }
    }
}
