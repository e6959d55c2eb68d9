/*
 * LinkedHashMap carrying a mutable flag that callers check with assertMutable; the map methods
 * themselves never check it.
 */
package io.nn.lpop;

import java.util.LinkedHashMap;
import java.util.Map;

/** A map field that can be frozen: once mutable is cleared it must not be changed. */
public final class FrozenMap extends LinkedHashMap {
    public static final FrozenMap EMPTY = new FrozenMap();

    static {
        EMPTY.mutable = false;
    }

    public boolean mutable;

    public FrozenMap() {
        this.mutable = true;
    }

    /**
     * This constructor leaves mutable at false, so a copied map starts frozen.
     */
    public FrozenMap(Map map) {
        super(map);
    }

    public void assertMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }
}
