/*
 * Adds indexed byte-string reads, bulk byte-string appends and a List view, and narrows the
 * unmodifiable-view return type.
 */
package io.nn.lpop;

import java.util.List;

/** A lazy string list whose elements can also be read as byte strings. */
public interface StringListSource extends LazyStringSource {
    @Override
    StringListSource getUnmodifiableView();

    Object getByteString(int index);

    void addAllByteString(ByteChunk values);

    List asList();
}
