package io.nn.lpop;

/** Stand-in for Firebase's app object (FirebaseApp): the default app, with nothing configured. */
public final class FirebaseApps {

    private static final FirebaseApps DEFAULT = new FirebaseApps();

    public static FirebaseApps getDefault() {
        // FirebaseApp.getInstance instead throws when uninitialized.
        return DEFAULT;
    }
}
