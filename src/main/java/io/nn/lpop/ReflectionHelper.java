package io.nn.lpop;

import kotlin.jvm.internal.ReflectionFactory;

/** Kotlin's reflection factory (kotlin.jvm.internal.ReflectionFactory). */
public final class ReflectionHelper {
    /** The factory Kotlin's property references are made with. */
    public static final ReflectionFactory factory = new ReflectionFactory();
}
