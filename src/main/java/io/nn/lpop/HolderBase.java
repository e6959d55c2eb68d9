package io.nn.lpop;

/** Base of shared holder objects; it has no members. */
public abstract class HolderBase {
}
