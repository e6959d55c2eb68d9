/*
 * Any class with one getValue(String) method can supply config values.
 */
package io.nn.lpop;

/** Gives the remote config value of a parameter key. */
public interface RemoteConfigSource {
    String getValue(String key);
}
