/*
 * A final AppCompat alert dialog that takes only a context, so the builder can create it and then
 * fill it through the inherited setters.
 */
package io.nn.lpop;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** An AppCompat alert dialog made by AlertDialogBuilder. */
public final class AlertDialogImpl extends AlertDialog {
    public AlertDialogImpl(Context context) {
        super(context);
    }
}
