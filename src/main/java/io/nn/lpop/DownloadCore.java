package io.nn.lpop;

/** The downloader's executors. */
public final class DownloadCore {
    private static DownloadCore instance;

    public final DownloadExecutors executors = new DownloadExecutors();

    public static synchronized DownloadCore getInstance() {
        if (instance == null) instance = new DownloadCore();
        return instance;
    }
}
