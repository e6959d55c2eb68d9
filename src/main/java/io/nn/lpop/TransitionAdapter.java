package io.nn.lpop;

import androidx.transition.TransitionListenerAdapter;

/** AndroidX's TransitionListenerAdapter: a transition listener that overrides only what it needs. */
public abstract class TransitionAdapter extends TransitionListenerAdapter {
}
