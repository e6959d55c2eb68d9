/*
 * Checks the app's startup wiring against a local ContentServer. The base URL comes through the
 * remoteconfig.new_api property, and the shared client's redirects, cache and interceptors are
 * checked, along with a topic subscription. A second test expects a missing file and truncated
 * JSON to both surface as ConvertException.
 */
package com.evvavex.unknown

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.drake.net.exception.ConvertException
import com.google.firebase.messaging.TopicsSubscriber
import contentserver.ContentServer
import io.nn.lpop.ApiConfig
import io.nn.lpop.CatsFetcher
import io.nn.lpop.JsonConvertInterceptor
import io.nn.lpop.RequestInterceptor
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    companion object {
        lateinit var server: ContentServer

        @JvmStatic @BeforeClass
        fun startServer() {
            val data = Files.createTempDirectory("content")
            // The JSON is truncated, so the server serves the file but parsing it fails.
            Files.writeString(data.resolve("bad.txt"), """[{"id": "one",""")
            server = ContentServer(data)
            // Set once per class, before Robolectric builds the App for each test, so startup
            // reads this URL.
            System.setProperty("remoteconfig.new_api", server.baseUrl)
        }

        @JvmStatic @AfterClass
        fun stopServer() = server.stop()
    }

    @Test
    fun onCreateSetsUpBaseUrlClientAndSubscription() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // Runs the work that startup posted to the main looper before the checks read its results.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(server.baseUrl, ApiConfig.baseUrl)
        val client = ApiConfig.client
        assertTrue(client.followRedirects && client.followSslRedirects)
        // 128 MiB, which is 134217728 bytes.
        assertEquals(128L * 1024 * 1024, client.cache!!.maxSize())
        assertEquals(app.cacheDir, client.cache!!.directory)
        // An identity count, so the singleton interceptor must be added exactly once. The next
        // line counts by type instead.
        assertEquals(1, client.interceptors.count { it === RequestInterceptor })
        assertEquals(1, client.interceptors.count { it is JsonConvertInterceptor })
        // ApiConfig.diskCache must sit in the same directory as the client's HTTP cache.
        assertEquals(client.cache!!.directory, ApiConfig.diskCache.diskLruCache.directory)
        assertTrue("latestVersion" in TopicsSubscriber.topics)
    }

    @Test
    fun errorOrBadJsonThrowsConvertException() {
        // missing.txt is absent from the temp directory and bad.txt is truncated. Both must end in
        // ConvertException rather than in some other error.
        for (path in listOf("missing.txt", "bad.txt")) {
            assertThrows(ConvertException::class.java) { runBlocking { CatsFetcher(this, path, null, null) } }
        }
    }
}
