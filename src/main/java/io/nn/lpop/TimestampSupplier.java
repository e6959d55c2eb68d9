/*
 * Returns the Long held in FlagValues.LONG_VALUE, boxed, after a get on FlagRegistry.CURRENT whose
 * result is not used.
 */
package io.nn.lpop;

public final class TimestampSupplier implements ValueSupplier {
    public static final TimestampSupplier INSTANCE = new TimestampSupplier();

    @Override
    public final Object getValue() {
        FlagRegistry.CURRENT.get();
        return ((Long) FlagValues.LONG_VALUE.get()).longValue();
    }
}
