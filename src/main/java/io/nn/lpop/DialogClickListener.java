/*
 * Handles a dialog button click, choosing its action by the integer kind fixed at construction.
 * Kind 0 runs the stored callback, shows a short toast about the channel's favourite state and
 * closes the dialog. Every other kind passes its three stored objects on to
 * ParameterDialog.applySelection.
 */
package io.nn.lpop;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.evvavex.unknown.R;
import com.evvavex.unknown.models.Channel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 expects a Function0, Context and Channel. Any other kind expects PlayerParameters,
 * ParameterDialog and ActionHandler, and a wrong kind fails the casts.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object callback;
    public final Object target;
    public final Object payload;

    public DialogClickListener(Object callback, Object target, Object payload, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        Object callback = this.callback;
        switch (kind) {
            case 0:
                Function0 onClick = (Function0) callback;
                Context context = (Context) target;
                Channel channel = (Channel) payload;
                // These checks run before the callback, so a null argument throws before any side
                // effect happens.
                Intrinsics.checkNotNullParameter(onClick, "$onClick");
                Intrinsics.checkNotNullParameter(context, "$this_showFavDialog");
                Intrinsics.checkNotNullParameter(channel, "$channel");
                onClick.invoke();
                // isFav is read after the callback has run, so if the callback toggles the
                // favourite, the toast reports the new state. true picks fav_d_message and false
                // picks fav_a_message.
                String message = channel.isFav() ? context.getResources().getString(R.string.fav_d_message) : context.getResources().getString(R.string.fav_a_message);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                // Every "%s" is replaced with the channel title.
                Toast.makeText(context, message.replace("%s", channel.getTitle()), Toast.LENGTH_SHORT).show();
                // Only this branch dismisses the dialog here. The default branch returns without
                // calling dismiss.
                dialogInterface.dismiss();
                return;
            default:
                ParameterDialog.applySelection((com.google.android.exoplayer2.trackselection.TrackSelectionParameters) callback, (ParameterDialog) target, (ActionHandler) payload);
                return;
        }
    }
}
