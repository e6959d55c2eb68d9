/*
 * Declares an empty interface with no members.
 */
package io.nn.lpop;

public interface PlainMarker {}
