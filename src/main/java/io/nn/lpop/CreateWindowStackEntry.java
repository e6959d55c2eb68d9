/*
 * Extends FocusHost with an icon whose visibility follows shouldShowIcon.
 */
package io.nn.lpop;

/** Focus host whose icon follows the focus: shown when shouldShowIcon says so. */
public interface CreateWindowStackEntry extends FocusHost {
    boolean shouldShowIcon();

    void updateIcon(boolean show);
}
