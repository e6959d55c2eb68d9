package io.nn.lpop;

/**
 * One download: url into dirPath/fileName. state: 1 queued, 2 running, 3 paused (the part on disk
 * is kept and resumed), 4 completed, 5 failed.
 */
public final class DownloadTask {
    public String url;
    public String dirPath;
    public String fileName;
    public Object tag;
    public DownloadPriority priority;
    public int readTimeout;
    public int connectTimeout;
    public String userAgent;
    public OnProgressListener progressCallback;
    public OnStartListener startCallback;
    public OnDownloadListener statusListener;
    public int id;
    public int sequence;
    public volatile int state;

    /** The connect timeout of the settings, 20 s when none is set. */
    public static int defaultConnectTimeout() {
        int timeout = DownloadConfig.INSTANCE.connectTimeout;
        return timeout != 0 ? timeout : 20000;
    }
}
