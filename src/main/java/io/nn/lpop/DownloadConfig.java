/*
 * One static instance of mutable settings; its fields stay zero or null until set, and
 * DownloadRunnable connects through httpClient.
 */
package io.nn.lpop;

/** The downloader's settings, shared by all downloads. */
public final class DownloadConfig {
    public static final DownloadConfig INSTANCE = new DownloadConfig();

    public int readTimeout;
    public int connectTimeout;
    public String userAgent;
    public DefaultHttpClient httpClient;
    public DatabaseProvider database;
}
