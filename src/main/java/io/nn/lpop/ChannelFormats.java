/*
 * Holds a fixed, unmodifiable list of three format keys.
 */
package io.nn.lpop;

public abstract class ChannelFormats {

    public static final java.util.List<String> formatKeys = java.util.List.of("nm", "mm", "hd");
}
