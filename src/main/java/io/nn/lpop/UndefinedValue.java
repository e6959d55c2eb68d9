/*
 * Represents a JavaScript-style undefined value. It is false as a boolean, NaN as a number and
 * "undefined" as a string. It has no iterator, its prototype is JsValue.UNDEFINED, and any call on
 * it throws IllegalStateException naming the function.
 */
package io.nn.lpop;

import java.util.ArrayList;
import java.util.Iterator;

public final class UndefinedValue implements JsValue {
    @Override
    public final Boolean getBooleanValue() {
        return Boolean.FALSE;
    }

    @Override
    public final Iterator getIterator() {
        // Returns null, not an empty iterator, so callers must check for null before iterating.
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Every UndefinedValue instance equals every other.
        return obj instanceof UndefinedValue;
    }

    @Override
    public final JsValue getPrototype() {
        return JsValue.UNDEFINED;
    }

    @Override
    public final JsValue call(String name, JsFunction callable, ArrayList args) {
        throw new IllegalStateException(String.format("Undefined has no function %s", name));
    }

    @Override
    public final String getStrValue() {
        return "undefined";
    }

    @Override
    public final Double getDoubleValue() {
        return Double.valueOf(Double.NaN);
    }
}
