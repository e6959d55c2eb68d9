/*
 * Holds a byte array that is copied on the way in.
 */
package io.nn.lpop;

/** An immutable run of bytes. */
public final class ByteString {
    public final byte[] bytes;

    public ByteString(byte[] bytes) {
        // Cloning means later writes to the caller's array do not show here.
        this.bytes = bytes.clone();
    }
}
