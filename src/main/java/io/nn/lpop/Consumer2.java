package io.nn.lpop;

/** Builds a state from a config response. */
public interface Consumer2 {
    UiState buildResult(Object configResponse);
}
