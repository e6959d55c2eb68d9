// Stand-in for the Loopop SDK (not available here): the builder and start() only record the call.
package io.nn.lp;

import android.content.Context;

public final class Loopop {
    /** How often start() was called, and with what foreground-service setting last. */
    public static int started;
    public static boolean foregroundService;

    private final boolean withForegroundService;

    private Loopop(boolean withForegroundService) {
        this.withForegroundService = withForegroundService;
    }

    public void start() {
        started++;
        foregroundService = withForegroundService;
    }

    public static final class Builder {
        private boolean foreground;

        public Builder withPublisher(String publisher) {
            return this;
        }

        public Builder withForegroundService(boolean enabled) {
            foreground = enabled;
            return this;
        }

        public Builder loggable() {
            return this;
        }

        public Loopop build(Context context, String appName, String tag, int icon, String activityClass) {
            return new Loopop(foreground);
        }
    }
}
