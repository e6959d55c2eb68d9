/*
 * Mutable record of one download, shared by the caller, the registry and DownloadRunnable. Only
 * state is volatile, because the worker loop polls it while another thread may change it.
 */
package io.nn.lpop;

/**
 * One download of url into dirPath/fileName. state: 1 queued, 2 running, 3 paused, 4 completed,
 * 6 failed. downloadedBytes of totalBytes are in the file so far; a resume goes on from there.
 */
public final class DownloadTask {
    public int id;
    public String url;
    public String dirPath;
    public String fileName;
    public Object tag;
    public DownloadPriority priority;
    public int readTimeout;
    public int connectTimeout;
    public String userAgent;
    public UpdateDownloadCallback progressCallback;
    public UpdateDownloadCallback startCallback;
    public UpdateDownloadListener statusListener;
    public volatile int state;
    public int sequence;
    public long downloadedBytes;
    public long totalBytes;

    /**
     * Read live from DownloadConfig, so it gives the setting at call time.
     */
    public static int defaultConnectTimeout() {
        return DownloadConfig.INSTANCE.connectTimeout;
    }
}
