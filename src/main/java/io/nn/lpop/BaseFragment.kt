package io.nn.lpop

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.evvavex.unknown.R

/** The app's fragments: a layout, and onViewCreated(view) once the view exists. */
abstract class BaseFragment(layoutId: Int) : Fragment(layoutId) {

    constructor(layoutId: Int, @Suppress("UNUSED_PARAMETER") kind: Int) : this(layoutId)

    abstract fun onViewCreated(view: View)

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated(view)
    }

    /** Opens the search screen. */
    fun showSearchPage() {
        findNavController().navigate(R.id.searchFragment)
    }
}
