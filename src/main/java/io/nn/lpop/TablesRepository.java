/*
 * Plain mutable holder pairing a Room InvalidationTracker with an Executor; callers set both
 * fields directly.
 */
package io.nn.lpop;

import androidx.room.InvalidationTracker;

import java.util.concurrent.Executor;

/** The invalidation tracker of a database, with the executor that handles remote invalidations. */
public class TablesRepository {
    public Executor executor;
    public InvalidationTracker invalidationTracker;
}
