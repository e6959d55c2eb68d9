package io.nn.lpop;

/** The downloads' store, by its version (downloads are kept in memory here: DownloadRegistry). */
public final class DatabaseProvider {
    public final int version;

    public DatabaseProvider(int version) {
        this.version = version;
    }
}
