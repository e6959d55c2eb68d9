/*
 * Owns one coroutine Job; a null cause makes cancel use a default CancellationException.
 */
package io.nn.lpop;

import kotlinx.coroutines.Job;

/** Work the player left pending (a delayed orientation change); stop() cancels it. */
public final class PlaybackController {
    private final Job job;

    public PlaybackController(Job job) {
        this.job = job;
    }

    public void stop() {
        job.cancel(null);
    }
}
