/*
 * Subclasses reach a message's list field by its raw offset rather than by name. mergeFrom
 * combines other's list into message's list.
 */
package io.nn.lpop;

/** Merges and freezes the list fields of messages, each field found by its offset in the message. */
public abstract class AbstractListMerger {
    public abstract void mergeFrom(long offset, Object message, Object other);

    public abstract void makeImmutable(long offset, Object message);
}
