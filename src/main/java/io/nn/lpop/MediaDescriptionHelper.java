package io.nn.lpop;

import android.media.MediaDescription;
import android.net.Uri;

/** Sets a MediaDescription's media URI. */
public final class MediaDescriptionHelper {
    public static void setMediaUri(MediaDescription.Builder builder, Uri uri) {
        builder.setMediaUri(uri);
    }
}
