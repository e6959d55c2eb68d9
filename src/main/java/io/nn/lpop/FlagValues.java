/*
 * Holds one atomic long, starting at zero, shared across threads.
 */
package io.nn.lpop;

import java.util.concurrent.atomic.AtomicLong;

/** Current values of the flags. */
public final class FlagValues {
    public static final AtomicLong LONG_VALUE = new AtomicLong();
}
