package io.nn.lpop;

/** A message that a ProtoSchema can write. */
public interface ProtoMessage {
}
