/*
 * Immutable holder tagging a scheduler by its int kind.
 */
package io.nn.lpop;

/** ExecutorHolder's scheduler; kind tells which one it is. */
public final class Scheduler {
    public final int kind;

    public Scheduler(int kind) {
        this.kind = kind;
    }
}
