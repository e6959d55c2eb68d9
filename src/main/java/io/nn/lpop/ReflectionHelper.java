package io.nn.lpop;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KClass;

/** Kotlin's reflection entry points (kotlin.jvm.internal.Reflection). */
public final class ReflectionHelper {
    /** The factory Kotlin's property references are made with. */
    public static final ReflectionFactory factory = new ReflectionFactory();

    public static <T> KClass<T> getKClass(Class<T> javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
