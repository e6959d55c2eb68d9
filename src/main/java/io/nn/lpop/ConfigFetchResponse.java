/*
 * Mutable holder for a remote config fetch's rollout metadata and template version.
 */
package io.nn.lpop;

import org.json.JSONArray;

/** A fetched remote config: its rollout metadata and the version of its template. */
public final class ConfigFetchResponse {
    public JSONArray rolloutMetadata;
    public long templateVersion;
}
