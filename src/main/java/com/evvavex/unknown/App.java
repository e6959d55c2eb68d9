/*
 * Configures the application's process-wide services once, when it starts: it queues a listener on
 * the Firebase Messaging topics task, reads the API base URL from remote config, and builds the
 * shared OkHttp client. The results go into static fields on ApiConfig (baseUrl, context, client
 * and diskCache), so other code reads them from there. The order matters: baseUrl and context are
 * set before the client is built, and diskCache is derived from that finished client.
 */
package com.evvavex.unknown;

import com.google.firebase.messaging.FirebaseMessaging;

import io.nn.lpop.UiState;
import io.nn.lpop.FirebaseApps;
import io.nn.lpop.OverflowChecks;
import android.app.Application;
import io.nn.lpop.ApiConfig;
import io.nn.lpop.ExecutorProvider;
import io.nn.lpop.RequestInterceptor;
import io.nn.lpop.RemoteConfig;
import io.nn.lpop.ClientInitializer;
import kotlin.jvm.internal.Intrinsics;
import io.nn.lpop.ContinuationListener;
import io.nn.lpop.GsonConverter;
import io.nn.lpop.ParamsAction;
import io.nn.lpop.DiskCacheWrapper;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.OkHttpUtils;
import okhttp3.internal.cache.DiskLruCache;

/**
 * Main application class
 */
public final class App extends Application {

    public GsonConverter component = new GsonConverter();

    @Override
    public final void onCreate() {
        super.onCreate();

        FirebaseMessaging firebaseMessaging;

        // Takes the FirebaseMessaging instance for the default app while holding the class lock,
        // so this read is serialised with any other code that locks the same class.
        synchronized (FirebaseMessaging.class) {
            firebaseMessaging = FirebaseMessaging.getInstance(FirebaseApps.getDefault());
        }

        Intrinsics.checkNotNullExpressionValue(firebaseMessaging, "getInstance()");

        UiState uiState = firebaseMessaging.topicsSubscriberTask;

        ParamsAction paramsAction = new ParamsAction("latestVersion", 28);

        UiState task = new UiState();

        ContinuationListener continuationListener = new ContinuationListener(ExecutorProvider.mainThread, paramsAction, task);

        // The ContinuationListener pairs the "latestVersion" action with a fresh task and is set
        // to run on the main-thread executor; it is queued on the messaging topics task.
        uiState.listenerQueue.add(continuationListener);

        // Runs queued listeners right away if the topics task has already completed, so the
        // listener added above still fires.
        uiState.flushIfComplete();

        RemoteConfig firebaseRemoteConfig = OverflowChecks.remoteConfig();

        // fetch() and activate() are not awaited here, so getString below reads whatever "new_api"
        // value is active at that moment.
        firebaseRemoteConfig.fetch();
        firebaseRemoteConfig.activate();

        String apiUrl = firebaseRemoteConfig.configReader.getString("new_api");

        ClientInitializer clientInitializer = new ClientInitializer(this);

        ApiConfig.baseUrl = apiUrl;

        ApiConfig.context = this;

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Lets ClientInitializer, which holds this Application, configure the builder before the
        // request interceptor is added.
        clientInitializer.invoke(builder);

        RequestInterceptor requestInterceptor = RequestInterceptor.INSTANCE;

        if (!builder.interceptors().contains(requestInterceptor)) builder.addInterceptor(requestInterceptor);

        OkHttpClient okHttpClient = builder.build();

        Intrinsics.checkNotNullParameter(okHttpClient, "value");

        // Checks the built client again so ApiConfig.client always carries RequestInterceptor
        // exactly once.
        if (!okHttpClient.interceptors().contains(requestInterceptor)) {
            okHttpClient = okHttpClient.newBuilder().addInterceptor(requestInterceptor).build();
        }

        ApiConfig.client = okHttpClient;

        Cache cache = okHttpClient.cache();

        DiskCacheWrapper diskCache = null;

        // When the client has no cache, ApiConfig.diskCache is left null; otherwise it wraps the
        // cache's underlying DiskLruCache.
        if (cache != null) {
            DiskLruCache diskLruCache = OkHttpUtils.diskLruCache(cache);
            Intrinsics.checkNotNullExpressionValue(diskLruCache, "diskLruCache(it)");

            diskCache = new DiskCacheWrapper(diskLruCache);
        }
        ApiConfig.diskCache = diskCache;

    }
}
