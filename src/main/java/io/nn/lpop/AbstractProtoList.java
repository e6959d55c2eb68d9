/*
 * Every list begins mutable, and the flag is public, so the holder can clear it.
 */
package io.nn.lpop;

import java.util.AbstractList;

/** A message list field; clearing mutable freezes it. */
public abstract class AbstractProtoList extends AbstractList implements ProtoList {
    public boolean mutable = true;
}
