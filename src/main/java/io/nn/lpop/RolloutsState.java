/*
 * Holds a raw Set of assignments, keeping the reference the caller passed in.
 */
package io.nn.lpop;

import java.util.Set;

/** The rollout assignments in force. */
public final class RolloutsState {
    public final Set rolloutAssignments;

    public RolloutsState(Set rolloutAssignments) {
        this.rolloutAssignments = rolloutAssignments;
    }
}
