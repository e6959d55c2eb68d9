package io.nn.lpop;

/** Marks lists of primitive values that are stored without boxing. */
public interface PrimitiveCollection {
}
