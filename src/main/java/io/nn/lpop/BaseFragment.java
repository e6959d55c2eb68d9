package io.nn.lpop;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

/** A fragment showing its layout; subclasses set up the view in onViewCreated(View). */
public abstract class BaseFragment extends Fragment {
    public BaseFragment(int layoutId) {
        super(layoutId);
    }

    public BaseFragment(int layoutId, int kind) {
        super(layoutId);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        onViewCreated(view);
    }

    public abstract void onViewCreated(View view);
}
