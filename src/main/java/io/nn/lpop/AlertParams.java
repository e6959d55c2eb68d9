/*
 * Holds everything a dialog will show, filled by AlertDialogBuilder's setters and read once per
 * create(). Every field but the context is mutable and public.
 */
package io.nn.lpop;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/** What an alert dialog shows; AlertDialogBuilder.create() applies it. */
public final class AlertParams {
    public final Context context;
    public CharSequence title;
    public CharSequence message;
    public View view;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    /**
     * Starts true, so a dialog built without touching this can be closed with Back or an outside
     * tap.
     */
    public boolean cancelable = true;
    public DialogInterface.OnCancelListener cancelListener;

    /**
     * The context is fixed here because button texts are resolved through it.
     */
    public AlertParams(Context context) {
        this.context = context;
    }
}
