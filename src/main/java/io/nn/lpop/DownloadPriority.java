/*
 * Has a single constant, so every download gets the same priority.
 */
package io.nn.lpop;

/** Order of queued downloads: a higher priority runs first. */
public enum DownloadPriority {
    MEDIUM
}
