package io.nn.lpop;

/** StringBuilder helpers. */
public final class StringBuilders {
    /** A builder holding text to begin with. */
    public static StringBuilder startWith(String text) {
        return new StringBuilder(text);
    }
}
