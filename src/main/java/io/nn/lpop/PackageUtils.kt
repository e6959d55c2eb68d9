/*
 * Passes every trim level the system reports straight to the image loader's memory cache; low
 * memory counts as TRIM_MEMORY_COMPLETE, and configuration changes are ignored.
 */
package io.nn.lpop

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration

/** Trims the image loader's memory cache when the system asks for memory. */
class PackageUtils(
    private val imageLoader: RealImageLoader,
    context: Context,
    networkObserverEnabled: Boolean
) : ComponentCallbacks2 {
    override fun onTrimMemory(level: Int) {
        // With no cache (a null value) the call is skipped.
        imageLoader.memoryCache.value?.trimMemory(level)
    }

    override fun onLowMemory() = onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE)

    override fun onConfigurationChanged(newConfig: Configuration) {}
}
