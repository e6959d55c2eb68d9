/*
 * Shows a loading state, runs ChannelsFetcher for the search endpoint on the IO dispatcher, and
 * publishes the resulting channels.
 */
package io.nn.lpop

import android.util.Log
import com.evvavex.unknown.viewmodels.ViewModelSearch
import kotlinx.coroutines.*

suspend fun SearchLoader(
    scope: CoroutineScope, viewModel: ViewModelSearch, text: String
) {
    viewModel.results.value = LoadingState
    // No separator is inserted, so the api_url value must end with a slash for the path to be well
    // formed.
    val path = OverflowChecks.remoteConfig().configReader.getString("api_url") + "apiv4/" + "search.php"
    Log.d("devlog", "search: $path")
    val configure = QueryConfigure(text, 3)
    val result = RequestDeferred(
        scope.async(Dispatchers.IO + SupervisorJob()) { ChannelsFetcher(this, path, null, configure) }
    ).await()
    viewModel.results.value = ChannelLoadedState(result)
}
