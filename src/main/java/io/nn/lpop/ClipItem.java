/*
 * Declares a clip item: its payload, URI, thumbnail URI, description and release.
 */
package io.nn.lpop;

import android.content.ClipDescription;
import android.net.Uri;

public interface ClipItem {

	Object getPayload();

	Uri getUri();

	void release();

	Uri getThumbnailUri();

	ClipDescription getDescription();
}
