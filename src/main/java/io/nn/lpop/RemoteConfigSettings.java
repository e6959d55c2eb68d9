/*
 * Two mutable public fields that stay zero until a caller sets them.
 */
package io.nn.lpop;

/** Remote config settings: fetch timeout and minimum interval between fetches, in seconds. */
public final class RemoteConfigSettings {
    public long timeoutSeconds;
    public long minimumFetchInterval;
}
