/*
 * Sits in package okhttp3 to reach Cache's internal accessor and exposes the DiskLruCache that
 * backs it.
 */
package okhttp3;

import okhttp3.internal.cache.DiskLruCache;

public final class OkHttpUtils {

    /** The disk cache behind an OkHttp response cache. */
    public static DiskLruCache diskLruCache(Cache cache) {
        return cache.getCache$okhttp();
    }
}
