/*
 * A mutable box whose receivers read or overwrite value directly.
 */
package io.nn.lpop;

/** A long value handed to a callback (the remote config's fetch interval). */
public final class LongHolder {
    public long value;
}
