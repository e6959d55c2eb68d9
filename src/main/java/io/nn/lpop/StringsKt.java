/*
 * Converts text to a String, then searches it for other.
 */
package io.nn.lpop;

/** Kotlin's string helpers. */
public final class StringsKt {
    public static boolean contains(CharSequence text, CharSequence other) {
        return text.toString().contains(other);
    }
}
