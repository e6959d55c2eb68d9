package io.nn.lpop;

/** Byte strings added at once to a StringListSource. */
public interface ByteChunk {
}
