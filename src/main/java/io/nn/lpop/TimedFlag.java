/*
 * Holds a dirty flag and a long timestamp, with no behavior.
 */
package io.nn.lpop;

public final class TimedFlag {
    public boolean dirty;
    public long timestamp;
}
