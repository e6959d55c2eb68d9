/*
 * Opens a download's connection with the task's timeouts and user agent, resuming from the bytes
 * already downloaded.
 */
package io.nn.lpop;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/** Opens a download's HTTP connection, asking for the bytes after those already downloaded. */
public final class DefaultHttpClient {
    public HttpURLConnection connect(DownloadTask task) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(task.url).openConnection();
        connection.setReadTimeout(task.readTimeout);
        connection.setConnectTimeout(task.connectTimeout);
        // The task's user agent wins, and the shared DownloadConfig one is used only when it is
        // null.
        connection.setRequestProperty("User-Agent", task.userAgent != null ? task.userAgent : DownloadConfig.INSTANCE.userAgent);
        // Zero bytes means a fresh download, so no Range header is sent.
        if (task.downloadedBytes != 0) {
            // After 1024 bytes this asks for "bytes=1024-", that is, from the 1025th byte to the
            // end.
            connection.setRequestProperty("Range", "bytes=" + task.downloadedBytes + "-");
        }
        // connect() sends the request here, so the caller gets a connection that is already open.
        connection.connect();
        return connection;
    }
}
