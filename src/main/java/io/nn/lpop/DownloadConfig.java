package io.nn.lpop;

/** Settings every download uses: timeouts (ms), user agent, HTTP client and store. */
public final class DownloadConfig {
    public static final DownloadConfig INSTANCE = new DownloadConfig();

    public int readTimeout;
    public int connectTimeout;
    public String userAgent;
    public DefaultHttpClient httpClient;
    public DatabaseProvider database;
}
