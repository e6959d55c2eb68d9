/*
 * Configures an OkHttpClient.Builder when invoked as a function. It sets up TLS from the
 * platform's default trust store and follows redirects, including those between HTTP and HTTPS. It
 * also attaches a disk cache under the app's cache directory, stores the app's component in
 * NetSettings.converter and adds a JSON converting interceptor.
 */
package io.nn.lpop

import com.evvavex.unknown.App
import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Cache
import okhttp3.OkHttpClient

class ClientInitializer(private val app: App) : (OkHttpClient.Builder) -> Unit {

    override fun invoke(builder: OkHttpClient.Builder) {
        val factory =
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply {
                // A null KeyStore makes the factory fall back to the system's default trusted
                // certificates.
                init(null as KeyStore?)
            }

        val trustManager = factory.trustManagers[0] as X509TrustManager

        val sslContext = SSLContext.getInstance("SSL").apply {
            init(null, arrayOf<TrustManager>(trustManager), null)
        }

        builder.followRedirects(true)
        builder.followSslRedirects(true)
        builder.sslSocketFactory(sslContext.socketFactory, trustManager)
        // The cache limit is 128 * 1024 * 1024 = 134,217,728 bytes.
        builder.cache(Cache(app.cacheDir, 128L * 1024 * 1024))
        NetSettings.converter = app.component
        builder.addInterceptor(JsonConvertInterceptor())
    }
}
