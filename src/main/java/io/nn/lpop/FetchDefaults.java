/*
 * The interval is in seconds: 43200 is 12 × 3600.
 */
package io.nn.lpop;

/** Remote config defaults: 12 hours between fetches. */
public final class FetchDefaults {
    public static final long minimumFetchInterval = 43200L;
}
