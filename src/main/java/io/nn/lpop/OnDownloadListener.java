package io.nn.lpop;

/** Told when a download completed or failed. */
public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Exception error);
}
