package io.nn.lpop;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Opens a download's HTTP connection, from byte offset on, following redirects. */
public final class DefaultHttpClient {
    private HttpURLConnection connection;

    public void connect(DownloadTask task, long offset) throws IOException {
        String url = task.url;
        for (int redirects = 0; ; redirects++) {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setReadTimeout(task.readTimeout);
            connection.setConnectTimeout(task.connectTimeout);
            String agent = task.userAgent != null ? task.userAgent : DownloadConfig.INSTANCE.userAgent;
            if (agent != null) connection.addRequestProperty("User-Agent", agent);
            if (offset > 0) connection.addRequestProperty("Range", "bytes=" + offset + "-");
            connection.setInstanceFollowRedirects(false);
            int code = connection.getResponseCode();
            if (code < 300 || code >= 400 || redirects >= 10) return;
            url = new URL(new URL(url), connection.getHeaderField("Location")).toString();
            connection.disconnect();
        }
    }

    public int getResponseCode() throws IOException {
        return connection.getResponseCode();
    }

    public long getContentLength() {
        return connection.getContentLengthLong();
    }

    public InputStream getInputStream() throws IOException {
        return connection.getInputStream();
    }

    public void close() {
        if (connection != null) connection.disconnect();
    }
}
