/*
 * A single-method contract that returns a ResetTarget to its starting state.
 */
package io.nn.lpop;

/** Puts a target back into its first state. */
public interface ResetOwner {
    void reset(ResetTarget target);
}
