package io.nn.lpop;

/** An immutable run of bytes. */
public final class ByteString2 {
    public final byte[] bytes;

    public ByteString2(byte[] bytes) {
        this.bytes = bytes.clone();
    }
}
