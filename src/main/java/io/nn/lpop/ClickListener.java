/*
 * Lets a panel answer an AndroidX accessibility action with one method.
 */
package io.nn.lpop;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

/** An accessibility action on a panel (AndroidX AccessibilityViewCommand). */
public interface ClickListener extends AccessibilityViewCommand {
    boolean onPanelClick(View view);

    @Override
    default boolean perform(View view, CommandArguments arguments) {
        // The command arguments are dropped, so the panel's answer depends only on the view.
        return onPanelClick(view);
    }
}
