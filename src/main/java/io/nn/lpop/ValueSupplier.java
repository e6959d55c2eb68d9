/*
 * A single-method interface, so a lambda can act as the supplier, and each call may return a
 * different value.
 */
package io.nn.lpop;

/** Supplies a value each time it is asked. */
public interface ValueSupplier {
    Object getValue();
}
