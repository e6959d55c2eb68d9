package io.nn.lpop;

import kotlin.jvm.functions.Function0;

/** A function of no arguments, invoked when its value is wanted. */
public interface LazyProvider extends Function0<Object> {
}
