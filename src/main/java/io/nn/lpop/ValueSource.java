/*
 * Both fields start null and are plain unsynchronized fields, so a write made between runs shows
 * up on the next read.
 */
package io.nn.lpop;

/** Two current values, read by DeferredValueCallable each time it runs. */
public class ValueSource {
    public Object primary;
    public Object secondary;
}
