/*
 * Extends the raw List, so its elements are untyped Objects.
 */
package io.nn.lpop;

import java.util.List;

/** A message list field that can hand out a modifiable copy with room for more elements. */
public interface ProtoList extends List {
    ProtoList copyWithCapacity(int capacity);
}
