/*
 * An empty interface that declares no methods; implementing it adds only the type.
 */
package io.nn.lpop;

public interface ExtensionMarker {}
