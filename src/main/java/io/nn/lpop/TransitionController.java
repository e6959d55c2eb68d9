/*
 * Base for transition batches. Subclasses start and end them and share the public started flag and
 * activeCount.
 */
package io.nn.lpop;

/** A set of transitions run together; started and activeCount track the running batch. */
public abstract class TransitionController {
    public boolean started;
    public int activeCount;

    public abstract void startTransitions();

    public abstract void endTransitions();
}
