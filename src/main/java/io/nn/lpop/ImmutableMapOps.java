package io.nn.lpop;

import java.util.AbstractMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ImmutableMapOps {

    /** A "copy on write" {@code putAll}. */
    public static FrozenMap putAllCopyOnWrite(Object o, Object o1) {
        FrozenMap m1 = (FrozenMap) o;
        FrozenMap m2 = (FrozenMap) o1;
        if (m2.isEmpty()) return m1;
        if (!m1.mutable) {
            if (m1.isEmpty()) {
                m1 = new FrozenMap();
            } else {
                m1 = new FrozenMap(m1);
                m1.mutable = true;
            }
        }
        // From here on m1 is either the caller's mutable map or a new one.
        m1.assertMutable();
        if (!m2.isEmpty()) {
            m1.putAll(m2);
        }
        return m1;
    }

    public static void removeKey(Object key) {
        Intrinsics.checkNotNull(key);
        throw new NoSuchMethodError();
    }

    public static void removeEntry(Object o, Object entry) {
        FrozenMap m = (FrozenMap) o;
        Intrinsics.checkNotNull(entry);
        if (m.isEmpty()) {
            return;
        }
        for (Object item : m.entrySet()) {
            Map.Entry e = (Map.Entry) item;
            e.getKey();
            e.getValue();
            throw new NoSuchMethodError();
        }
    }

    /**
     * Always returns a new map, so callers never modify FrozenMap.EMPTY.
     */
    public static FrozenMap newEmpty() {
        AbstractMap empty = FrozenMap.EMPTY;
        FrozenMap m;
        if (empty.isEmpty()) {
            m = new FrozenMap();
        } else {
            m = new FrozenMap(empty);
            m.mutable = true;
        }
        return m;
    }

    /**
     * Clearing mutable makes later putAllCopyOnWrite calls copy this map instead of modifying it.
     */
    public static void markShared(Object object) {
        FrozenMap m = (FrozenMap) object;
        m.mutable = false;
    }

    public static boolean isShared(Object object) {
        FrozenMap frozenMap = (FrozenMap) object;
        return !(frozenMap.mutable);
    }

    public static FrozenMap asMap(Object o) {
        return (FrozenMap) o;
    }
}
