/*
 * Gives a starting list capacity for copying an iterable.
 */
package io.nn.lpop;

import java.util.Collection;

/** A list's starting capacity for the items of an iterable. */
public final class CollectionExtensions {

    /** The size of a collection, else 10 (Kotlin's default). */
    public static int collectionSizeOrDefault(Iterable<?> iterable) {
        // A list of 3 gives 3, while a lazy sequence or set view that is not a Collection gives
        // 10.
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : 10;
    }
}
