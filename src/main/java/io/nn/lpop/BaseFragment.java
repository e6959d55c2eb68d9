/*
 * Base fragment that inflates a layout given by id and calls the abstract onViewCreated(View) once
 * its view state has been restored. It also offers navigation to the search destination.
 */
package io.nn.lpop;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.evvavex.unknown.R;

/** A fragment showing its layout; subclasses set up the view in onViewCreated(View). */
public abstract class BaseFragment extends Fragment {
    /**
     * Fragment's layout constructor makes the default onCreateView inflate this layout.
     */
    public BaseFragment(int layoutId) {
        super(layoutId);
    }

    public BaseFragment(int layoutId, int kind) {
        super(layoutId);
    }

    /** After onActivityCreated, where the list screens make their adapters, and before onStart. */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // The view exists by this point, so requireView() does not throw. The hook runs each time
        // the view is recreated, such as after returning from the back stack.
        onViewCreated(requireView());
    }

    /**
     * This one-argument form differs from Fragment's onViewCreated(View, Bundle), which still runs
     * earlier as usual.
     */
    public abstract void onViewCreated(View view);

    /** Opens the search screen. */
    public void showSearchPage() {
        // Navigates by destination id through the NavController that hosts this fragment.
        NavHostFragment.findNavController(this).navigate(R.id.searchFragment);
    }
}
