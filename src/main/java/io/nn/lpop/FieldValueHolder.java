/*
 * Mutable holder of a kind code, a length and two object slots; each constructor only null-checks
 * its argument.
 */
package io.nn.lpop;

public final class FieldValueHolder
{
  public int kind;
  public long length;
  public Object left;
  public Object right;
  
  public FieldValueHolder(ByteInput input)
  {
    input.getClass();
  }
  
  public FieldValueHolder(ExtensionRegistryProvider provider)
  {
    provider.getClass();
  }
}
