/*
 * Dialog button listener whose every kind closes the dialog it belongs to.
 */
package io.nn.lpop;

import android.content.DialogInterface;

/** A dialog button that closes the dialog (kind: 0 privacy, 1 play, 2 cancel, 3 copyright). */
public final class ButtonClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public ButtonClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissing works for any button, since the button index is not read.
        dialog.dismiss();
    }
}
