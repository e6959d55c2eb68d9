/*
 * Turns a JsValue into a JsFunction through a single wrap method.
 */
package io.nn.lpop;

public interface FunctionWrapper {
    JsFunction wrap(JsValue value);
}
