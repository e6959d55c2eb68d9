package io.nn.lpop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class UrlUtils {

    /** Finds id among rootView's descendants, not rootView itself, as generated bindings do. */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            T view = group.getChildAt(i).findViewById(id);
            if (view != null) return view;
        }
        return null;
    }

    /** The name of the update's APK file, in filesDir. */
    public static String getFileName(Context context) {
        return context.getString(com.evvavex.unknown.R.string.app_name) + ".apk";
    }
}
