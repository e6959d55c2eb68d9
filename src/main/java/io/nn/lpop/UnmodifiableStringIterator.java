/*
 * Read-only iterator that forwards hasNext and next to an iterator opened on the list's delegate.
 */
package io.nn.lpop;

import com.google.common.collect.UnmodifiableIterator;

import java.util.Iterator;

/** Iterator over an UnmodifiableStringList; Guava's base refuses remove. */
public final class UnmodifiableStringIterator extends UnmodifiableIterator {
    private final Iterator iterator;

    public UnmodifiableStringIterator(UnmodifiableStringList list) {
        // The delegate's iterator is taken once, here, and every later call goes to it.
        this.iterator = list.delegate.iterator();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return iterator.next();
    }
}
