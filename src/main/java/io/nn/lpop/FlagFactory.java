/*
 * Builds Flag objects for one content URI, prefixing each name with the stored phenotype prefix;
 * of the constructor's arguments only the URI and that prefix are kept.
 */
package io.nn.lpop;

import android.net.Uri;

/** Makes flags read from one content URI, their names prefixed with the phenotype prefix. */
public final class FlagFactory {
    public final Uri contentUri;
    public final String phenotypePrefix;

    public FlagFactory(String sharedPrefsName, Uri contentUri, String gservicesPrefix, String phenotypePrefix,
                       boolean skipGservices, boolean preferGservices, boolean disableBypass,
                       boolean autoSubpackage, Object allowedParameters) {
        this.contentUri = contentUri;
        this.phenotypePrefix = phenotypePrefix;
    }

    public Flag createBoolean(String name, boolean defaultValue) {
        // For example prefix "app__" and name "dark" give "app__dark"; the boolean is boxed as the
        // default.
        return new Flag(contentUri, phenotypePrefix + name, defaultValue);
    }
}
