/*
 * Eagerly created singleton keeping live downloads in a concurrent map by id; DownloadRunnable
 * removes an entry when its task completes or fails.
 */
package io.nn.lpop;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/** Downloads by id, from queueing until they complete or fail; counter orders them. */
public final class DownloadRegistry {
    private static final DownloadRegistry INSTANCE = new DownloadRegistry();

    public final ConcurrentHashMap<Integer, DownloadTask> tasks = new ConcurrentHashMap<>();
    /**
     * Atomic, so concurrent callers each draw a distinct value.
     */
    public final AtomicInteger counter = new AtomicInteger();

    public static DownloadRegistry getInstance() {
        return INSTANCE;
    }
}
