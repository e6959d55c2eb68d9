/*
 * Bounds-checked list access that returns null for a negative or too-large index instead of
 * throwing.
 */
package io.nn.lpop;

import java.util.List;

/** List helpers (Kotlin's getOrNull). */
public final class ListUtils {
    public static <T> T getOrNull(int index, List<? extends T> list) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }
}
