/*
 * Tests whether an object is present and looks up its index.
 */
package io.nn.lpop;

public interface ItemLookup {
  boolean containsItem(Object e);

  int indexOfItem(Object e);
}
