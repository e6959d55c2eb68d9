package io.nn.lpop;

/** The clock DelayedWorkTracker reads. */
public interface TimeSource {
}
