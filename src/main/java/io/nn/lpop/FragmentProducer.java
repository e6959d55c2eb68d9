/*
 * One function object whose kind picks what it yields: the activity's view model store, its
 * default factory, or the fragment's arguments.
 */
package io.nn.lpop;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/** Kind 5: the activity's view model store; 6: its view model factory; 8: the fragment's arguments. */
public final class FragmentProducer implements Function0<Object> {
    private final int kind;
    private final Fragment fragment;

    public FragmentProducer(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 5:
                return fragment.requireActivity().getViewModelStore();
            case 6:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
            // Any kind other than 5 or 6 lands here, and a fragment without arguments throws
            // instead of returning null.
            default:
                if (fragment.getArguments() == null) throw new IllegalStateException("Fragment " + fragment + " has null arguments");
                return fragment.getArguments();
        }
    }
}
