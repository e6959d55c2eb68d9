package io.nn.lpop;

/** One rollout assignment: which variant of a rollout applies to a parameter, and its value. */
public record RolloutAssignment(String rolloutId, String variantId, String parameterKey,
                                String parameterValue, long templateVersion) {
}
