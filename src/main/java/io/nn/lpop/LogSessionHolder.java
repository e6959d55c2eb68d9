/*
 * Carries one platform LogSessionId, set at construction and read through the public final field.
 */
package io.nn.lpop;

import android.media.metrics.LogSessionId;

/** Holds the log session id that ties a player to its platform metrics session. */
public final class LogSessionHolder {
    public final LogSessionId logSessionId;

    public LogSessionHolder(LogSessionId logSessionId) {
        this.logSessionId = logSessionId;
    }
}
