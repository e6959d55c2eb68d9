/*
 * Loads the channel list for a category on the IO dispatcher and publishes it to the view model.
 * LoadingState is set first, so observers see the pending load before the result.
 */
package io.nn.lpop

import com.evvavex.unknown.models.Channel
import com.evvavex.unknown.viewmodels.ChannelsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async

class LoadChannels(private val viewModel: ChannelsViewModel, private val category: String) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // If the load throws, the caller turns the failure into an ErrorState.
        viewModel.mutableChannels.value = LoadingState
        // The fresh Job detaches this async from scope's job, so a failure is rethrown by await
        // here instead of cancelling scope.
        val data: List<Channel> = scope.async(Dispatchers.IO + Job()) {
            loadResource<List<Channel>>(category, null, Parsers.channelList)
        }.await()

        viewModel.mutableChannels.value = ChannelLoadedState(data)
    }
}
