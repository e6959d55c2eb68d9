package io.nn.lpop

import com.evvavex.unknown.viewmodels.ViewModelMain

suspend fun CatsLoader(
    scope: CoroutineScope, viewModel: ViewModelMain
) {
    // SupervisorJob replaces scope's job as parent, so a failure reaches this caller only through
    // await.
    var result = RequestDeferred(
        scope.async(Dispatchers.IO + SupervisorJob()) { CatsFetcher(this, "cats.txt", null, RequestConfig.Key) }
    ).await()
    viewModel.mutableState.value = ChannelLoadedState(result)
}
