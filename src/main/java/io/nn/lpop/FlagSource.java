/*
 * Two checks: one overall and one per key.
 */
package io.nn.lpop;

/** Tells whether a flag is enabled, overall or for a key. */
public interface FlagSource {
    boolean isEnabled();

    boolean isEnabledFor(FlagKey key);
}
