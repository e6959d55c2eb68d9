/*
 * Reads WebFragment's title and link from a navigation Bundle. Both keys are required, but either
 * value may be null.
 */
package io.nn.lpop;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/** WebFragment's navigation arguments: title and link. */
public final class WebFragmentArgs implements NavArgs {
    public final String title;
    public final String link;

    private WebFragmentArgs(String title, String link) {
        this.title = title;
        this.link = link;
    }

    public static WebFragmentArgs fromBundle(Bundle bundle) {
        // The class loader is set before reading, so the bundle can unparcel its contents.
        bundle.setClassLoader(WebFragmentArgs.class.getClassLoader());
        // Title is checked first, so a bundle that lacks both keys reports title as missing.
        if (!bundle.containsKey("title")) throw new IllegalArgumentException("Required argument \"title\" is missing");
        if (!bundle.containsKey("link")) throw new IllegalArgumentException("Required argument \"link\" is missing");
        return new WebFragmentArgs(bundle.getString("title"), bundle.getString("link"));
    }
}
