package io.nn.lpop;

/** Text helpers. */
public final class TextOps {
    /** Replaces every occurrence of target in text. */
    public static String replaceAll(String text, String target, String replacement) {
        return text.replace(target, replacement);
    }
}
