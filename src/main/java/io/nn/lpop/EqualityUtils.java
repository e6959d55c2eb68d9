package io.nn.lpop;

import java.util.Objects;

/** Null-safe equality. */
public final class EqualityUtils {
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
