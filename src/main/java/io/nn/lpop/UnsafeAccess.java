/*
 * Obtains the JVM's Unsafe singleton once by reflection on its theUnsafe field. It then exposes
 * raw object reads and writes at a field offset, with no type checks.
 */
package io.nn.lpop;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/** Reads and writes an object field of a message at a field offset, through sun.misc.Unsafe. */
public final class UnsafeAccess {
    /**
     * Loaded during class initialisation. A reflection failure becomes an IllegalStateException,
     * and the class cannot be used afterwards.
     */
    private static final Unsafe UNSAFE = loadUnsafe();

    private static Unsafe loadUnsafe() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Takes the offset first and the target second, the reverse of Unsafe's own argument order.
     */
    public static Object getObject(long offset, Object target) {
        return UNSAFE.getObject(target, offset);
    }

    public static void putObject(long offset, Object target, Object value) {
        UNSAFE.putObject(target, offset, value);
    }
}
