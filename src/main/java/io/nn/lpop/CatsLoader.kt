/*
 * Fetches cats.txt on the IO dispatcher, waits for the list, then publishes it to the main view
 * model as a loaded state.
 */
package io.nn.lpop

import com.evvavex.unknown.viewmodels.ViewModelMain
import kotlinx.coroutines.*

suspend fun CatsLoader(
    scope: CoroutineScope, viewModel: ViewModelMain
) {
    var result = RequestDeferred(
        scope.async(Dispatchers.IO + SupervisorJob()) { CatsFetcher(this, "cats.txt", null, null) }
    ).await()
    viewModel.mutableState.value = ChannelLoadedState(result)
}
