/*
 * Adds no members to BaseMarker; it serves only as a type.
 */
package io.nn.lpop;

public interface ResultCallbackMarker extends BaseMarker {}
