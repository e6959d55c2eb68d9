/*
 * The single callback a ContentHolder change is reported to.
 */
package io.nn.lpop;

/** Told that a holder's content changed, with the kind of change. */
public interface ActionCallback {
    void onContentChanged(ContentHolder holder, int kind);
}
