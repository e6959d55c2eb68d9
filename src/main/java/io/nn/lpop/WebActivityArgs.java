/*
 * Parses WebActivity's navigation arguments from a Bundle.
 */
package io.nn.lpop;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/** WebActivity's arguments: the url to load. */
public final class WebActivityArgs implements NavArgs {
    public final String url;

    private WebActivityArgs(String url) {
        this.url = url;
    }

    public static WebActivityArgs fromBundle(Bundle bundle) {
        // The class loader is set before any read, so the bundle can unparcel its contents.
        bundle.setClassLoader(WebActivityArgs.class.getClassLoader());
        // The key must be present, but its value may be null. A bundle without url throws
        // IllegalArgumentException.
        if (!bundle.containsKey("url")) throw new IllegalArgumentException("Required argument \"url\" is missing");
        return new WebActivityArgs(bundle.getString("url"));
    }
}
