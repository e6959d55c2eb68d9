package io.nn.lpop;

/** A callable of the JS value model. */
public interface JsFunction {
}
