/*
 * A raw list wrapped for synchronization: single calls lock it, but iterating needs a manual lock
 * on the list.
 */
package io.nn.lpop;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The flag definitions registered so far. */
public final class FlagDefaults {
    public static final List VALUES = Collections.synchronizedList(new ArrayList());
}
