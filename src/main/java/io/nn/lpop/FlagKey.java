package io.nn.lpop;

/** Key a FlagSource is asked about. */
public interface FlagKey {
}
