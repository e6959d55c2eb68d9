package com.evvavex.unknown;

import com.google.firebase.messaging.FirebaseMessaging;

import io.nn.lpop.UiState;
import io.nn.lpop.FirebaseApps;
import io.nn.lpop.OverflowChecks;
import android.app.Application;
import io.nn.lpop.ApiConfig;
import io.nn.lpop.MainThreadExecutor;
import io.nn.lpop.MessagingStore;
import io.nn.lpop.ExecutorProvider;
import io.nn.lpop.RequestInterceptor;
import io.nn.lpop.RemoteConfig;
import io.nn.lpop.ClientInitializer;
import kotlin.jvm.internal.Intrinsics;
import io.nn.lpop.ContinuationListener;
import io.nn.lpop.GsonConverter;
import io.nn.lpop.ParamsAction;
import io.nn.lpop.DiskCacheWrapper;

import java.util.List;

import okhttp3.Cache;
import okhttp3.Interceptor;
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

        MessagingStore store = FirebaseMessaging.k;

        FirebaseMessaging firebaseMessaging;

        synchronized (FirebaseMessaging.class) {
            firebaseMessaging = FirebaseMessaging.getInstance(FirebaseApps.getDefault());
        }

        Intrinsics.checkNotNullExpressionValue(firebaseMessaging, "getInstance()");

        UiState uiState = firebaseMessaging.g;

        ParamsAction paramsAction = new ParamsAction("latestVersion", 28);

        uiState.getClass();

        MainThreadExecutor dip = ExecutorProvider.mainThread;

        UiState task = new UiState();

        ContinuationListener continuationListener = new ContinuationListener(dip, paramsAction, task);

        uiState.listenerQueue.add(continuationListener);

        uiState.flushIfComplete();

        RemoteConfig firebaseRemoteConfig = OverflowChecks.remoteConfig();

        firebaseRemoteConfig.fetch();
        firebaseRemoteConfig.activate();

        String apiUrl = firebaseRemoteConfig.configReader.getString("new_api");

        ClientInitializer clientInitializer = new ClientInitializer(this);

        ApiConfig.baseUrl = apiUrl;

        ApiConfig.context = this;

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        clientInitializer.invoke(builder);

        List<Interceptor> interceptors = builder.interceptors();

        RequestInterceptor requestInterceptor = RequestInterceptor.INSTANCE;

        if (!interceptors.contains(requestInterceptor)) builder.addInterceptor(requestInterceptor);

        OkHttpClient okHttpClient = builder.build();

        Intrinsics.checkNotNullParameter(okHttpClient, "value");

        List<Interceptor> interceptors2 = okHttpClient.interceptors();

        if (!interceptors2.contains(requestInterceptor)) {
            okHttpClient = okHttpClient.newBuilder().addInterceptor(requestInterceptor).build();
        }

        ApiConfig.client = okHttpClient;

        Cache cache = okHttpClient.cache();

        DiskCacheWrapper diskCache = null;

        if (cache != null) {
            DiskLruCache diskLruCache = OkHttpUtils.diskLruCache(cache);
            Intrinsics.checkNotNullExpressionValue(diskLruCache, "diskLruCache(it)");

            diskCache = new DiskCacheWrapper(diskLruCache);
        }
        ApiConfig.diskCache = diskCache;

    }
}
