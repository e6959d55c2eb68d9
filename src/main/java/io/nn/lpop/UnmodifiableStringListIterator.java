/*
 * Read-only list iterator that forwards all six navigation methods to a ListIterator opened on the
 * list's delegate at a chosen start.
 */
package io.nn.lpop;

import com.google.common.collect.UnmodifiableListIterator;

import java.util.ListIterator;

/** List iterator over an UnmodifiableStringList; Guava's base refuses remove, set and add. */
public final class UnmodifiableStringListIterator extends UnmodifiableListIterator {
    private final ListIterator iterator;

    public UnmodifiableStringListIterator(UnmodifiableStringList list, int index) {
        // index must lie from 0 to the delegate's size inclusive, or listIterator throws
        // IndexOutOfBoundsException. For example, index equal to size starts at the end: hasNext
        // is false and previous returns the last element.
        this.iterator = list.delegate.listIterator(index);
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return iterator.next();
    }

    @Override
    public boolean hasPrevious() {
        return iterator.hasPrevious();
    }

    @Override
    public Object previous() {
        return iterator.previous();
    }

    @Override
    public int nextIndex() {
        return iterator.nextIndex();
    }

    @Override
    public int previousIndex() {
        return iterator.previousIndex();
    }
}
