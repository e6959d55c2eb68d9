/*
 * Performs one download on a worker thread: it connects through the configured client, streams the
 * body into a temp file in the target directory, then renames that file. Start, progress,
 * completion and errors are posted to the main thread executor and never called on the worker. The
 * task's volatile state is the shared control: the loop checks it before each read, and setting it
 * to anything but running stops the copy with the partial bytes kept.
 */
package io.nn.lpop;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;

/**
 * Runs a download into "fileName.temp" while its state stays running (a pause stops it and keeps
 * the bytes for a resume), renames the file when complete and tells the task's callbacks on the
 * main thread.
 */
public final class DownloadRunnable implements Runnable {
    public final DownloadTask task;

    public DownloadRunnable(DownloadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        DownloadTask task = this.task;
        task.state = 2;
        File temp = new File(task.dirPath, task.fileName + ".temp");
        HttpURLConnection connection = null;
        try {
            connection = DownloadConfig.INSTANCE.httpClient.connect(task);
            int code = connection.getResponseCode();
            if (code >= 400) {
                throw new IOException("HTTP " + code + " for " + task.url);
            }
            // A 206 partial answer keeps the counters; any other success restarts from zero with
            // the new length.
            if (code != 206) {
                // The whole file comes (again).
                task.downloadedBytes = 0;
                task.totalBytes = connection.getContentLengthLong();
            }
            ExecutorProvider.mainThread.execute(task.startCallback::onStartOrResume);
            try (InputStream in = connection.getInputStream(); RandomAccessFile out = new RandomAccessFile(temp, "rw")) {
                // Truncating to downloadedBytes drops whatever lies past the resume point, so a
                // restart from zero empties the temp file.
                out.setLength(task.downloadedBytes);
                out.seek(task.downloadedBytes);
                byte[] buffer = new byte[8192];
                int read;
                while (task.state == 2 && (read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    long downloaded = task.downloadedBytes += read;
                    long total = task.totalBytes;
                    ExecutorProvider.mainThread.execute(() -> task.progressCallback.onProgress(downloaded, total));
                }
            }
            // If state left running mid-copy, return without renaming or unregistering, so the
            // temp file and its byte count stay for a resume.
            if (task.state != 2) {
                return;
            }
            if (!temp.renameTo(new File(task.dirPath, task.fileName))) {
                throw new IOException("Could not rename " + temp);
            }
            task.state = 4;
            DownloadRegistry.getInstance().tasks.remove(task.id);
            ExecutorProvider.mainThread.execute(task.statusListener::onDownloadComplete);
        } catch (IOException e) {
            task.state = 6;
            DownloadRegistry.getInstance().tasks.remove(task.id);
            ExecutorProvider.mainThread.execute(() -> task.statusListener.onError(e));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
