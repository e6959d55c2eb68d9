/*
 * Mutable builder: callers assign the public fields directly, then build turns them into an
 * immutable RolloutAssignment.
 */
package io.nn.lpop;

/** Builds a RolloutAssignment; bit 1 of setFlags tells that templateVersion was set. */
public final class RolloutAssignmentBuilder {
    public String rolloutId;
    public String variantId;
    public String parameterKey;
    public String parameterValue;
    public long templateVersion;
    public int setFlags;

    public RolloutAssignment build() {
        // Any setFlags value other than exactly 1 fails, so the flag must be set even when
        // templateVersion is left at 0.
        if (setFlags != 1) {
            throw new IllegalStateException("Missing required properties: templateVersion");
        }
        return new RolloutAssignment(rolloutId, variantId, parameterKey, parameterValue, templateVersion);
    }
}
