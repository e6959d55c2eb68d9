/*
 * Read-only list view over a StringListSource: size, get, getByteString and asList forward to the
 * delegate, and its own iterators wrap this view. Writes through AbstractList's add, set and
 * remove throw by default, and addAllByteString throws explicitly.
 */
package io.nn.lpop;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/** An unmodifiable view of another {@code StringListSource}. */
public final class UnmodifiableStringList extends AbstractList
        implements StringListSource, RandomAccess {
    public final StringListSource delegate;

    public UnmodifiableStringList(final StringListSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public final ListIterator listIterator(final int index) {
        return new UnmodifiableStringListIterator(this, index);
    }

    @Override
    public final Iterator iterator() {
        return new UnmodifiableStringIterator(this);
    }

    @Override
    public final int size() {
        return delegate.size();
    }

    @Override
    public final Object get(final int index) {
        return delegate.get(index);
    }

    /**
     * Already unmodifiable, so the view returns itself instead of wrapping again.
     */
    @Override
    public final StringListSource getUnmodifiableView() {
        return this;
    }

    @Override
    public final Object getByteString(final int index) {
        return delegate.getByteString(index);
    }

    @Override
    public final void addAllByteString(final ByteChunk values) {
        // Rejects bulk adds so the underlying source cannot be changed through this view.
        throw new UnsupportedOperationException();
    }

    @Override
    public final List asList() {
        return delegate.asList();
    }
}
