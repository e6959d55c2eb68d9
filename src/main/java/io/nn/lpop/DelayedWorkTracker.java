/*
 * Holds a work scheduler, a time source and an initially empty map, with a log tag built once for
 * the class.
 */
package io.nn.lpop;

import java.util.HashMap;

public final class DelayedWorkTracker {
  public final WorkScheduler workScheduler;
  public final TimeSource clock;
  public final HashMap runnables;
  public static final String TAG = LogTags.tagFor("DelayedWorkTracker");

  public DelayedWorkTracker(WorkScheduler workScheduler, TimeSource clock) {
    this.workScheduler = workScheduler;
    this.clock = clock;
    this.runnables = new HashMap<>();
  }
}
