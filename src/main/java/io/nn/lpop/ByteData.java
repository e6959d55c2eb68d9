/*
 * Pairs a byte array with a size value stored separately from it.
 */
package io.nn.lpop;

public final class ByteData {
  public final byte[] data;
  public final int size;

  public ByteData(int size, byte[] data) {
    this.data = data;
    this.size = size;
  }
}
