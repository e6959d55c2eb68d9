package io.nn.lpop;

/** Something a ResetOwner can reset. */
public interface ResetTarget {
}
