/*
 * Renders a ChannelState onto a list screen's binding. Every visibility flag is recomputed from
 * the current state, so views shown for an earlier state are hidden again.
 */
package io.nn.lpop

import androidx.core.view.isVisible
import com.evvavex.unknown.R
import com.evvavex.unknown.databinding.FragmentRecyclerBinding

/**
 * Hands a list screen's state on: the progress bar shows while loading, the error layout (its
 * message by code) on an error, the empty view for an empty list; a loaded list goes to [submit],
 * and a running refresh stops.
 */
fun <T> FragmentRecyclerBinding.showState(state: ChannelState<List<T>>, submit: (List<T>) -> Unit) {
    pbRecycler.isVisible = state is LoadingState
    errorLayout.root.isVisible = state is ErrorState
    if (state is ErrorState) {
        // Code 0 shows no_internet, code 1 shows connection_error, and any other code shows
        // unexpected_error. For example, code 2 gives unexpected_error.
        errorLayout.errorDes.setText(if (state.code == 0) R.string.no_internet else if (state.code == 1) R.string.connection_error else R.string.unexpected_error)
    }
    emptyError.isVisible = state is ChannelLoadedState && state.value.isEmpty()
    if (state is ChannelLoadedState) submit(state.value)
    // Cleared for every state, including loading, so a pull-to-refresh spinner never stays on.
    swiperefresh.isRefreshing = false
}
