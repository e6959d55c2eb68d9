/*
 * Single-method contract for reading bytes into b, starting at off, up to len.
 */
package io.nn.lpop;

import java.io.IOException;

public interface ByteReader
{
  public abstract int read(byte[] b, int off, int len) throws IOException;
}
