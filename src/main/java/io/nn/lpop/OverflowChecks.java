/*
 * Two unrelated static helpers: a lazily created single RemoteConfig and a thrower for index
 * overflow.
 */
package io.nn.lpop;

public final class OverflowChecks {

    private static RemoteConfig remoteConfig;

    /** The app's one remote config. */
    public static synchronized RemoteConfig remoteConfig() {
        // The class lock stops concurrent first calls from creating two instances.
        if (remoteConfig == null) remoteConfig = new RemoteConfig();
        return remoteConfig;
    }

    /** An index counted past Integer.MAX_VALUE. */
    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
