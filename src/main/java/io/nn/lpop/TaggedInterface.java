/*
 * Empty marker interface that declares no methods.
 */
package io.nn.lpop;

public abstract interface TaggedInterface {}
