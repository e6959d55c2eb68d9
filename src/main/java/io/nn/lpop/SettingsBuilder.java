/*
 * Mutable holder filled in before remote config settings are built.
 */
package io.nn.lpop;

/** Remote config settings being built: the minimum interval between fetches, in seconds. */
public final class SettingsBuilder {
    public long minimumFetchInterval;
}
