/*
 * Only a real failure, not success or cancellation, reaches the trigger.
 */
package io.nn.lpop

import com.evvavex.unknown.viewmodels.ViewModelPlayer
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

/** Completion of the player's channel load: a failure publishes ErrorState (0 no internet, 1 a failed request). */
class PlayerCallback(private val viewModel: ViewModelPlayer, @Suppress("UNUSED_PARAMETER") kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (cause == null || cause is CancellationException) return
        cause.printStackTrace()
        // postValue may run on any thread; observers see the value later on the main thread, and
        // only the latest value is delivered.
        viewModel.trigger.postValue(ErrorState(if (cause is UnknownHostException) 0 else 1))
    }
}
