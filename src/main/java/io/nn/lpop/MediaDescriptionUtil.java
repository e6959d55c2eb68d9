/*
 * Static wrappers that read or set the media URI on a MediaDescription or its Builder, each by one
 * platform call.
 */
package io.nn.lpop;

import android.media.MediaDescription;
import android.net.Uri;

public abstract class MediaDescriptionUtil {
    public static Uri getUri(MediaDescription mediaDescription) {
        return mediaDescription.getMediaUri();
    }

    public static void setUri(MediaDescription.Builder builder, Uri uri) {
        builder.setMediaUri(uri);
    }
}
