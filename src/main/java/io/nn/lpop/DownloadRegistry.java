package io.nn.lpop;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/** The downloads by id, and the sequence they were added in. */
public final class DownloadRegistry {
    private static DownloadRegistry instance;

    public final Map<Integer, DownloadTask> tasks = new ConcurrentHashMap<>();
    public final AtomicInteger counter = new AtomicInteger();

    public static synchronized DownloadRegistry getInstance() {
        if (instance == null) instance = new DownloadRegistry();
        return instance;
    }
}
