/*
 * Immutable holder of a flag's content URI, full name and default, set once in the constructor.
 */
package io.nn.lpop;

import android.net.Uri;

/** A named flag of a content URI, with its default value. */
public final class Flag {
    public final Uri contentUri;
    public final String name;
    public final Object defaultValue;

    public Flag(Uri contentUri, String name, Object defaultValue) {
        this.contentUri = contentUri;
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
