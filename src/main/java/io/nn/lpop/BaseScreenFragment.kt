/*
 * Adds to BaseFragment a way to open the channels screen for a tapped category.
 */
package io.nn.lpop

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.evvavex.unknown.R
import com.evvavex.unknown.models.Cat

/** A fragment listing categories: a category opens its channels (categories/<id>.txt). */
abstract class BaseScreenFragment(layoutId: Int) : BaseFragment(layoutId) {
    fun showDetailPage(cat: Cat) {
        // The argument is a path, so a category with id 5 sends "categories/5.txt" under the key
        // "query".
        findNavController().navigate(R.id.channelsFragment, bundleOf("query" to "categories/${cat.id}.txt"))
    }
}
