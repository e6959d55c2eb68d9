package io.nn.lpop;

/** Told of a download's progress: bytes so far and in all (-1 unknown). */
public interface OnProgressListener {
    void onProgress(long downloaded, long total);
}
