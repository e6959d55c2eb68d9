package io.nn.lpop;

/** Marker interface with no members. */
public interface BaseMarker {
}
