package io.nn.lpop;

/** Marks a source of player parameter changes. */
public interface EventSource {
}
