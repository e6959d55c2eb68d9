/*
 * Helpers for a copy-on-write map, where FrozenMap.mutable being false marks a map as shared, so
 * it must be copied before any write. putAllCopyOnWrite and newEmpty copy a non-empty shared map
 * into a new one flagged mutable. markShared sets that flag and isShared reads it.
 */
package io.nn.lpop;

import java.util.AbstractMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ImmutableMapOps {

    /** A "copy on write" {@code putAll}. */
    public static FrozenMap putAllCopyOnWrite(Object map, Object other) {
        FrozenMap target = (FrozenMap) map;
        FrozenMap source = (FrozenMap) other;
        // An empty source returns the target itself, so no copy is made, even for a shared target.
        if (source.isEmpty()) return target;
        if (!target.mutable) {
            if (target.isEmpty()) {
                target = new FrozenMap();
            } else {
                // Writing into a copy leaves the shared original unchanged for every other holder
                // of it.
                target = new FrozenMap(target);
                target.mutable = true;
            }
        }
        // From here on target is either the caller's mutable map or a new one.
        target.assertMutable();
        if (!source.isEmpty()) {
            target.putAll(source);
        }
        return target;
    }

    public static void removeKey(Object key) {
        Intrinsics.checkNotNull(key);
        throw new NoSuchMethodError();
    }

    public static void removeEntry(Object map, Object entry) {
        FrozenMap frozenMap = (FrozenMap) map;
        Intrinsics.checkNotNull(entry);
        if (frozenMap.isEmpty()) {
            return;
        }
        for (Object item : frozenMap.entrySet()) {
            Map.Entry mapEntry = (Map.Entry) item;
            mapEntry.getKey();
            mapEntry.getValue();
            throw new NoSuchMethodError();
        }
    }

    public static FrozenMap newEmpty() {
        AbstractMap empty = FrozenMap.EMPTY;
        FrozenMap map;
        if (empty.isEmpty()) {
            map = new FrozenMap();
        } else {
            map = new FrozenMap(empty);
            map.mutable = true;
        }
        return map;
    }

    public static void markShared(Object map) {
        FrozenMap frozenMap = (FrozenMap) map;
        frozenMap.mutable = false;
    }

    public static boolean isShared(Object map) {
        FrozenMap frozenMap = (FrozenMap) map;
        // A map counts as shared exactly when its mutable flag is false.
        return !(frozenMap.mutable);
    }

    public static FrozenMap asMap(Object map) {
        return (FrozenMap) map;
    }
}
