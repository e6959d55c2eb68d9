/*
 * Static settings shared by all request code. Each field is null until App.onCreate assigns it, so
 * reading them earlier yields null.
 */
package io.nn.lpop;

import android.content.Context;
import okhttp3.OkHttpClient;

/** Where and how requests go, as App.onCreate sets it up. */
public final class ApiConfig {

    /** The content server's address, ending with '/'; request paths are resolved against it. */
    public static String baseUrl;

    /**
     * Kept statically, so it should be the application context rather than an activity.
     */
    public static Context context;

    /** The one client every request is sent with. */
    public static OkHttpClient client;

    /** The client's disk cache. */
    public static DiskCacheWrapper diskCache;
}
