package io.nn.lpop;

/** A function of one argument: Kotlin's Function1. */
public interface Function1<P, R> extends kotlin.jvm.functions.Function1<P, R> {
}
