/*
 * Collects an alert dialog's content into one AlertParams through chained setters, and create()
 * copies those params onto a new AlertDialogImpl. Each setter writes one field and returns the
 * builder. Because create() reads params without clearing them, calling it twice gives two dialogs
 * with the same content.
 */
package io.nn.lpop;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/** Builds an AlertDialogImpl from its params (title, message, view, buttons, cancelling). */
public final class AlertDialogBuilder {
    /**
     * The builder keeps no other state. Message, cancelable and cancelListener have no setter
     * here, so they are written on this object directly.
     */
    public final AlertParams params;

    public AlertDialogBuilder(Context context) {
        params = new AlertParams(context);
    }

    public Context getContext() {
        return params.context;
    }

    public AlertDialogBuilder setTitle(CharSequence title) {
        params.title = title;
        return this;
    }

    public AlertDialogBuilder setView(View view) {
        params.view = view;
        return this;
    }

    public AlertDialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        // The resource is resolved at once through the params' context, so the id must exist in
        // that context's resources.
        params.positiveButtonText = params.context.getText(textId);
        params.positiveButtonListener = listener;
        return this;
    }

    public AlertDialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        params.negativeButtonText = params.context.getText(textId);
        params.negativeButtonListener = listener;
        return this;
    }

    /**
     * Each step copies only what was set, so a dialog built from fresh params has just a
     * title-less, button-less body and can be cancelled.
     */
    public AlertDialogImpl create() {
        AlertDialogImpl dialog = new AlertDialogImpl(params.context);
        // Null fields are skipped so that the dialog keeps its own defaults rather than being
        // given nulls.
        if (params.title != null) dialog.setTitle(params.title);
        if (params.message != null) dialog.setMessage(params.message);
        if (params.view != null) dialog.setView(params.view);
        if (params.positiveButtonText != null) dialog.setButton(DialogInterface.BUTTON_POSITIVE, params.positiveButtonText, params.positiveButtonListener);
        if (params.negativeButtonText != null) dialog.setButton(DialogInterface.BUTTON_NEGATIVE, params.negativeButtonText, params.negativeButtonListener);
        // Cancelling is always applied, because cancelable is a primitive that defaults to true
        // and a null cancel listener simply means none.
        dialog.setCancelable(params.cancelable);
        dialog.setOnCancelListener(params.cancelListener);
        return dialog;
    }
}
