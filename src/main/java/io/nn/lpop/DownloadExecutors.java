package io.nn.lpop;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Where downloads run (executor) and where their callbacks run (the main thread). */
public final class DownloadExecutors {
    public final ExecutorService executor = Executors.newFixedThreadPool(2);
    public final Handler mainThread = new Handler(Looper.getMainLooper());
}
