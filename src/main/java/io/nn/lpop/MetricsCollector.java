/*
 * Holds the given PlaybackSession in a public final field; it overrides none of
 * AnalyticsListener's default methods, so player events reach it without effect.
 */
package io.nn.lpop;

import android.content.Context;
import android.media.metrics.PlaybackSession;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

/** Analytics listener of a player that owns the platform playback metrics session. */
public final class MetricsCollector implements AnalyticsListener {
    public final PlaybackSession session;

    public MetricsCollector(Context context, PlaybackSession session) {
        this.session = session;
    }
}
