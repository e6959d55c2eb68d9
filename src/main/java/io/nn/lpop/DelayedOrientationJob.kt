/*
 * Waits two seconds without blocking, then lets the device sensor decide the player activity's
 * orientation.
 */
package io.nn.lpop

import android.content.pm.ActivityInfo
import com.evvavex.unknown.PlayerActivity
import kotlinx.coroutines.delay

class DelayedOrientationJob(private val activity: PlayerActivity) {

    suspend fun run() {
        delay(2000)
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
    }
}
