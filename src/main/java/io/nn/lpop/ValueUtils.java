/*
 * Two nulls are equal and null never equals a non-null value. Otherwise first's equals decides, so
 * the argument order matters for an asymmetric equals.
 */
package io.nn.lpop;

/** Null-safe equality. */
public final class ValueUtils {
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
