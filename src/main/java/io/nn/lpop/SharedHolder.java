/*
 * Exposes one shared HolderBase subclass instance through INSTANCE.
 */
package io.nn.lpop;

public final class SharedHolder extends HolderBase {
    public static final SharedHolder INSTANCE = new SharedHolder();
}
