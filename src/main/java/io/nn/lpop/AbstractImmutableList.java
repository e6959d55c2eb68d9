/*
 * A two-way read-only iterator whose cursor sits between elements: next returns get(position) and
 * then advances, while previous steps back and then returns. Guava's base class makes set, add and
 * remove throw UnsupportedOperationException.
 */
package io.nn.lpop;

import com.google.common.collect.UnmodifiableListIterator;

import java.util.NoSuchElementException;

/**
 * Read-only list iterator over size indexed elements, starting at position; subclasses give the
 * element at an index.
 */
public abstract class AbstractImmutableList extends UnmodifiableListIterator {
    private final int size;
    private int position;

    /**
     * position may start anywhere from 0 to size. With size 3 and position 3, hasNext is false and
     * previous returns get(2).
     */
    public AbstractImmutableList(int size, int position) {
        this.size = size;
        this.position = position;
    }

    public abstract Object get(int index);

    @Override
    public final boolean hasNext() {
        return position < size;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Post-increment: with size 3 and position 0, this returns get(0) and leaves position at
        // 1.
        return get(position++);
    }

    @Override
    public final int nextIndex() {
        return position;
    }

    @Override
    public final boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return get(--position);
    }

    @Override
    public final int previousIndex() {
        // Gives -1 at the start, as ListIterator requires.
        return position - 1;
    }
}
