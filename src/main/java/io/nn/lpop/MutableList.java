package io.nn.lpop;

import java.util.ArrayList;

/** The modifiable string list a merged string field gets. */
public final class MutableList extends ArrayList {
    public MutableList(int initialCapacity) {
        super(initialCapacity);
    }
}
