/*
 * Interface of a script value with typed getters, iteration, prototype lookup and a named call;
 * UNDEFINED is one shared instance.
 */
package io.nn.lpop;

import java.util.ArrayList;
import java.util.Iterator;

/** A value of the JS value model. */
public interface JsValue {
    JsValue UNDEFINED = new UndefinedValue();

    Boolean getBooleanValue();

    Iterator getIterator();

    JsValue getPrototype();

    JsValue call(String name, JsFunction callable, ArrayList args);

    String getStrValue();

    Double getDoubleValue();
}
