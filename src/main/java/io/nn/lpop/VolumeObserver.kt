/*
 * Reacts to content change notifications by reading the current music stream volume and passing
 * that level to the player state callback. The constructor's handler decides which thread onChange
 * runs on.
 */
package io.nn.lpop

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler

internal class VolumeObserver(
    private val context: Context,
    handler: Handler,
    private val callback: PlayerStateHandler
) : ContentObserver(handler) {

    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        callback.invoke(volume)
    }
}
