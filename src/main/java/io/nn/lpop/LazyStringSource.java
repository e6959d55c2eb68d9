/*
 * A raw List that can also hand out a read-only view of itself.
 */
package io.nn.lpop;

import java.util.List;

/** A list of strings that can give an unmodifiable view of itself. */
public interface LazyStringSource extends List {
    LazyStringSource getUnmodifiableView();
}
