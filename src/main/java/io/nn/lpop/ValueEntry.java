package io.nn.lpop;

/** One of the cases of ValueMessage's value field. */
public final class ValueEntry {
}
