package io.nn.lpop;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Whether a permission is granted. */
public final class ContextHelper {
    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
