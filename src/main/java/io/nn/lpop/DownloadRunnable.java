package io.nn.lpop;

import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Runs a download: GETs the url (resuming after the part already on disk), writes it to
 * dirPath/fileName and reports start, progress and the outcome on the main thread. It stops,
 * keeping the part, once the task's state is no longer "running".
 */
public final class DownloadRunnable implements Runnable {
    private final DownloadTask task;

    public DownloadRunnable(DownloadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.state != 1) return;
        Handler main = DownloadCore.getInstance().executors.mainThread;
        DefaultHttpClient client = new DefaultHttpClient();
        File file = new File(task.dirPath, task.fileName);
        try {
            task.state = 2;
            main.post(() -> { if (task.startCallback != null) task.startCallback.onStart(); });
            long offset = file.exists() ? file.length() : 0;
            client.connect(task, offset);
            int code = client.getResponseCode();
            if (code == 416) {
                finish(main);
                return;
            }
            if (code >= 400) throw new java.io.IOException("HTTP " + code + " for " + task.url);
            boolean append = code == 206 && offset > 0;
            long downloaded = append ? offset : 0;
            long length = client.getContentLength();
            long total = length < 0 ? -1 : downloaded + length;
            byte[] buffer = new byte[8192];
            try (InputStream in = client.getInputStream(); OutputStream out = new FileOutputStream(file, append)) {
                for (int read; (read = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, read);
                    downloaded += read;
                    long so_far = downloaded;
                    main.post(() -> { if (task.progressCallback != null) task.progressCallback.onProgress(so_far, total); });
                    if (task.state != 2) return;
                }
            }
            finish(main);
        } catch (Exception e) {
            task.state = 5;
            main.post(() -> { if (task.statusListener != null) task.statusListener.onError(e); });
        } finally {
            client.close();
        }
    }

    private void finish(Handler main) {
        task.state = 4;
        DownloadRegistry.getInstance().tasks.remove(task.id);
        main.post(() -> { if (task.statusListener != null) task.statusListener.onDownloadComplete(); });
    }
}
