/*
 * Navigates to the search destination on every submitted query, passing the text under the "query"
 * argument key.
 */
package io.nn.lpop

import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import com.evvavex.unknown.MainActivity
import com.evvavex.unknown.R

/** A submitted query opens the search screen with it (replacing a search screen already shown). */
class SearchQueryListener(private val activity: MainActivity) : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String): Boolean {
        // popUpTo searchFragment inclusive removes any search screen already on the back stack
        // first. Repeated submits therefore leave a single search entry.
        val options = NavOptions.Builder().setPopUpTo(R.id.searchFragment, true).build()
        activity.navController.navigate(R.id.searchFragment, bundleOf("query" to query), options)
        return true
    }

    /**
     * False leaves text changes to SearchView's default handling; only a submission starts a
     * search.
     */
    override fun onQueryTextChange(newText: String): Boolean = false
}
