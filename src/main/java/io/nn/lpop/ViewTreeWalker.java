/*
 * A ViewTreeCallback that can itself place one view into its parent's JSON, with the accessor
 * supplying rects and children.
 */
package io.nn.lpop;

import android.view.View;

import org.json.JSONObject;

/** Walks one view of a tree into the JSON of its parent, using the accessor for rects and children. */
public interface ViewTreeWalker extends ViewTreeCallback {
    void walkView(View view, ViewAccessor accessor, JSONObject parent, boolean flag);
}
