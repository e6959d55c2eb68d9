package io.nn.lpop;

public abstract class ChannelFormats {

    /**
     * Fixed list of three format keys, kept in the order nm, mm, hd.
     */
    public static final ValueList formatKeys = ValueList.of("nm", "mm", "hd");
}
