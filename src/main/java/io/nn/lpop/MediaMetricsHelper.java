/*
 * Opens a platform media-metrics playback session for an ExoPlayer and returns its log session id
 * wrapped in a LogSessionHolder. When the metrics service is missing, it logs a warning and
 * returns LOG_SESSION_ID_NONE instead.
 */
package io.nn.lpop;

import android.content.Context;
import android.media.metrics.LogSessionId;
import android.media.metrics.MediaMetricsManager;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import android.util.Log;

public abstract class MediaMetricsHelper {
    public static LogSessionHolder createMediaMetricsSession(Context context, ExoPlayer player, boolean addListener) {
        MediaMetricsManager manager = (MediaMetricsManager) context.getSystemService(Context.MEDIA_METRICS_SERVICE);
        MetricsCollector collector = null;
        if (manager != null) {
            collector = new MetricsCollector(context, manager.createPlaybackSession());
        }
        // The collector is null only when getSystemService returned no manager, so this is the
        // only fallback path.
        if (collector == null) {
            Log.w("ExoPlayerImpl", "MediaMetricsService unavailable.");
            return new LogSessionHolder(LogSessionId.LOG_SESSION_ID_NONE);
        }
        // The collector is registered as an analytics listener only when addListener is set.
        if (addListener) {
            AnalyticsCollector analytics = player.getAnalyticsCollector();
            analytics.getClass();
            analytics.addListener(collector);
        }
        // The session id is returned even when addListener is false. In that case the collector
        // gets no player events through this call.
        return new LogSessionHolder(collector.session.getSessionId());
    }
}
