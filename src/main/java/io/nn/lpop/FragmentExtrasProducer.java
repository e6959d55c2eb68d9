/*
 * Lazily supplies the hosting activity's default creation extras rather than the fragment's own;
 * requireActivity throws when the fragment is not attached.
 */
package io.nn.lpop;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/** The activity's view model creation extras. */
public final class FragmentExtrasProducer implements Function0<Object> {
    private final Fragment fragment;

    public FragmentExtrasProducer(Fragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
