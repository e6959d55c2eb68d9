/*
 * A mutable box: every lambda that shares one holder sees the others' writes to value.
 */
package io.nn.lpop;

/** Holds one value that a lambda captured and may change. */
public final class ValueHolder {
    public Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
