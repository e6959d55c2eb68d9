/*
 * Factory whose newEnumMap returns a fresh instance typed only as Object.
 */
package io.nn.lpop;

/** Makes a new instance of the type it was made for. */
public interface TypeResolver {
    Object newEnumMap();
}
