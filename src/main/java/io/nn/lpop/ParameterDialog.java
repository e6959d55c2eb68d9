/*
 * applySelection rebuilds the given parameters with the view's video overrides and disabled flag,
 * then hands them to the handler.
 */
package io.nn.lpop;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.ui.TrackSelectionView;

/** The player's track selection dialog: its list of video tracks. */
public final class ParameterDialog {
    public final TrackSelectionView view;

    public ParameterDialog(TrackSelectionView view) {
        this.view = view;
    }

    /** Applies the tracks chosen in the dialog over the player's current parameters. */
    public static void applySelection(TrackSelectionParameters parameters, ParameterDialog dialog, ActionHandler handler) {
        // Clearing first drops the video overrides the view no longer holds; the disabled flag is
        // copied either way, so false turns video back on.
        TrackSelectionParameters.Builder builder = parameters.buildUpon()
                .clearOverridesOfType(C.TRACK_TYPE_VIDEO)
                .setTrackTypeDisabled(C.TRACK_TYPE_VIDEO, dialog.view.getIsDisabled());
        // Only the map's values are added, since each override names its own track group.
        for (TrackSelectionOverride override : dialog.view.getOverrides().values()) builder.addOverride(override);
        handler.applyParameters(builder.build());
    }
}
