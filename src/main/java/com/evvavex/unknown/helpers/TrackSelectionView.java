/*
 * Subclasses ExoPlayer's track selection view only to give layouts an attribute-taking constructor
 * under this package.
 */
package com.evvavex.unknown.helpers;

import android.content.Context;
import android.util.AttributeSet;

/** The track list of the track selection dialog: ExoPlayer's view under the name the layouts use. */
public class TrackSelectionView extends com.google.android.exoplayer2.ui.TrackSelectionView {

    public TrackSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
