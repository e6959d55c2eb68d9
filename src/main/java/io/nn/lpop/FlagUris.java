/*
 * Builds a phenotype content URI with the package name percent-encoded as its last path segment.
 */
package io.nn.lpop;

import android.net.Uri;

/** Content URIs of the phenotype flag provider, one per package. */
public final class FlagUris {
    public static Uri contentUri(String packageName) {
        // Encoding keeps reserved characters in the package name from splitting the path.
        return Uri.parse("content://com.google.android.gms.phenotype/" + Uri.encode(packageName));
    }
}
