/*
 * Immutable triple tying a handler to its owner, its group and its stage number.
 */
package io.nn.lpop;

/** Handler of one numbered stage (0 to 5) of a StageGroup, for the group's owner. */
public final class StageHandler {
    public final StageOwner owner;
    public final StageGroup group;
    public final int stage;

    public StageHandler(StageOwner owner, StageGroup group, int stage) {
        this.owner = owner;
        this.group = group;
        this.stage = stage;
    }
}
