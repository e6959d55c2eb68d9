package io.nn.lpop;

/** Input that a FieldValueHolder is made for. */
public interface ByteInput {
}
