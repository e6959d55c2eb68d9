/*
 * An untyped atomic reference, empty until some registry is set.
 */
package io.nn.lpop;

import java.util.concurrent.atomic.AtomicReference;

/** The flag registry in use. */
public final class FlagRegistry {
    public static final AtomicReference CURRENT = new AtomicReference();
}
