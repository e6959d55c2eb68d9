package io.nn.lpop;

/** Writes the fields of a message. */
public interface ValueWriter {
}
