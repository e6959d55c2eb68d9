/*
 * Holds only an int kind, fixed when the builder is made.
 */
package io.nn.lpop;

/** Builder of a message; kind tells which message it builds. */
public final class MessageBuilder {
    public final int kind;

    public MessageBuilder(int kind) {
        this.kind = kind;
    }
}
