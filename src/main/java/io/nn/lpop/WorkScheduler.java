package io.nn.lpop;

/** Schedules the delayed work that DelayedWorkTracker tracks. */
public interface WorkScheduler {
}
