/*
 * Stands in the downloader's setup for the store of unfinished downloads, with nothing kept on
 * disk.
 */
package io.nn.lpop;

/**
 * The downloader's store of unfinished downloads. Kind 17 keeps none on disk: a paused download's
 * progress lives in its DownloadTask while the process runs.
 */
public final class DatabaseProvider {
    public DatabaseProvider(int kind) {
    }
}
