package io.nn.lpop;

/** Settings of a RequestSource. */
public interface Settings {
}
