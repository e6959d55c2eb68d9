package io.nn.lpop;

public final class StringBuilders {
    public static StringBuilder startWith(String text) {
        return new StringBuilder(text);
    }
}
