/*
 * Throws an IllegalStateException without a message when given false.
 */
package io.nn.lpop;

/** State assertions. */
public final class StateChecks {
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
