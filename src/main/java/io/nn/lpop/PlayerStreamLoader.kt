package io.nn.lpop

import com.evvavex.unknown.PlayerActivity
import com.evvavex.unknown.models.StreamUrl
import com.evvavex.unknown.viewmodels.ViewModelPlayer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlayerStreamLoader(
    val activity: PlayerActivity,
    val url: StreamUrl,
) {
    // Runs the stream task on another dispatcher, then sets the player up again.
    suspend fun load() {
        val player: ViewModelPlayer = activity.viewModel
        withContext(Dispatchers.IO, PlayerStreamTask(url, player, null))
        // Runs only after the stream task has returned, back in the caller's context.
        activity.initializePlayer(null)
    }
}
