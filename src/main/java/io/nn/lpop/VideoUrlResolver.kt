/*
 * Finds a playable HLS address for a VK video link by loading up to three pages in turn (a mobile
 * listing page, the video page and the embed page) and matching each with a regex. Every exit
 * calls fallback with a URL and then deliver(null); when a step finds nothing, the original URL is
 * passed instead of the one found.
 */
package io.nn.lpop

import com.evvavex.unknown.viewmodels.ViewModelPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

internal object VideoUrlResolver {
    /**
     * Resolves a VK video URL through two levels of HTML parsing,
     * then extracts the HLS stream URL and delivers it via callback.
     * When a step finds nothing, the original URL is delivered instead.
     */
    suspend fun CoroutineScope.resolve(
        url: String,
        player: ViewModelPlayer,
        callback: ResultCallback,
    ) {
        val videoPath = run {
            val hasVideoId = url.contains("@id")
            val hasVideos = url.contains("videos")
            if (!hasVideoId && !hasVideos) {
                url
            } else {
                val mobileUrl = if (!url.contains("m.vk.com")) {
                    url.replace("vk.com", "m.vk.com")
                } else {
                    url
                }
                // The SupervisorJob becomes the load's parent, so the load is not a child of the
                // calling scope; a load failure still rethrows from await.
                val html = async(Dispatchers.IO + SupervisorJob()) { VideoPageLoader.load(mobileUrl) }.await()
                val videoItemRegex = Regex("<div class=\"video_item\">\\s*<a href=\"(.*?)\"[^>]*>")
                // Takes the href of the first video_item anchor; no match gives null and ends in
                // the fallback below.
                videoItemRegex.find(html)?.groupValues?.get(1)
            }
        }
        if (videoPath == null) {
            callback.fallback(url)
            callback.deliver(null)
            return
        }

        // A URL containing video_ext.php is used directly as the embed page, which skips loading
        // the video page.
        val embedUrl = if (!url.contains("video_ext.php")) {
            val html = async(Dispatchers.IO + SupervisorJob()) { VideoPageLoader.load("https://vk.com$videoPath") }.await()
            val embedUrlRegex = Regex("itemprop=\"embedUrl\"\\s+href=\"([^\"]+)\"")
            embedUrlRegex.find(html)?.groupValues?.get(1)
        } else {
            url
        }
        if (embedUrl == null) {
            callback.fallback(url)
            callback.deliver(null)
            return
        }

        val finalHtml = async(Dispatchers.IO + SupervisorJob()) { VideoPageLoader.load(embedUrl) }.await()
        // hls is preferred whenever that key appears anywhere in the page; otherwise hls_ondemand
        // is used.
        val videoUrlPattern = if (finalHtml.contains("\"hls\":")) {
            "(?<=\"hls\":\")([^\"]+)"
        } else {
            "(?<=\"hls_ondemand\":\")([^\"]+)"
        }
        val videoUrl = Regex(videoUrlPattern).find(finalHtml)
            ?.groups?.get(1)?.value?.replace("\\", "") ?: url

        callback.fallback(videoUrl)
        callback.deliver(null)
    }
}
