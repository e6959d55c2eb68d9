/*
 * Two operations for serialising a view hierarchy into JSON. getViewRect gives one view's bounds,
 * and visitChildren hands a view's children to a ViewTreeCallback, using flags that the
 * implementation interprets.
 */
package io.nn.lpop;

import android.view.View;

import org.json.JSONObject;

/** Reads a view tree into JSON: each view's rect, and its children walked in turn. */
public interface ViewAccessor {
    void visitChildren(View view, JSONObject json, ViewTreeCallback callback, boolean byElevation, boolean flag);

    JSONObject getViewRect(View view);
}
