/*
 * Tracks a group of transitions through a shared TransitionController. The first start calls
 * startTransitions once, and the end that brings activeCount to zero resets started and calls
 * endTransitions.
 */
package io.nn.lpop;

import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;

public final class TransitionCounterListener extends TransitionListenerAdapter {
    
    // Ref to TransitionController
    public TransitionController owner;
    
    @Override
    public final void onTransitionStart(Transition transition) {

        TransitionController controller = this.owner;

        if (!controller.started) {
            controller.startTransitions();
            controller.started = true;
        }
    }

    
    @Override
    public final void onTransitionEnd(Transition transition) {
        TransitionController controller = this.owner;

        controller.activeCount--;
        if (controller.activeCount == 0) {
            controller.started = false;
            controller.endTransitions();
        }

        // Stop listening to the finished transition
        transition.removeListener(this);
    }
}
