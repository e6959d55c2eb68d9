package io.nn.lpop;

/** Holds content that callbacks are told about. */
public interface ContentHolder {
}
