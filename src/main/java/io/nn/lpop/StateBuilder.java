/*
 * Converts an untyped config response into a UiState task.
 */
package io.nn.lpop;

/** Builds a state from a config response. */
public interface StateBuilder {
    UiState buildResult(Object configResponse);
}
