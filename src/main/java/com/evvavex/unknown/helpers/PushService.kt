/*
 * Handles incoming Firebase data messages and turns most of them into system notifications. A
 * "type" of 3 only sets the PUSH_RC flag in preferences and shows nothing. Any other type first
 * builds a target intent: type 1 opens Splash with the query as an extra, type 2 views the query
 * as a URI, and anything else opens Splash plainly. A counter kept in preferences then gives each
 * notification and its PendingIntent a new id. If the payload names an image, it is downloaded
 * before posting, with big text as the fallback style.
 */
package com.evvavex.unknown.helpers

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.evvavex.unknown.R
import com.evvavex.unknown.Splash

import io.nn.lpop.PushNotificationChannel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

import java.net.URL

class PushService : FirebaseMessagingService() {

    /**
     * Set in onCreate, which the service lifecycle runs before any message arrives.
     */
    lateinit var preferences: SharedPreferences

    override fun onCreate() {
        super.onCreate()
        // The preferences Splash's view model reads, where PUSH_RC is kept.
        preferences = getSharedPreferences("rtstv", Context.MODE_PRIVATE)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val message = remoteMessage.data
        // Stays null when the payload has no "type" key, which leads to the default Splash intent.
        var notificationType: Int? = null
        if (message["type"] != null) {
            notificationType = Integer.parseInt(message["type"])
        }

        // A silent message: no notification is built and the notId counter does not move.
        if (notificationType == 3) {
            preferences.edit().putBoolean("PUSH_RC", true).apply()
        } else {
            var newIntent: Intent
            // Any exception while building the intent is caught, and a plain Splash intent is used
            // instead.
            try {
                if (notificationType != 1) {
                    if (notificationType != 2) {
                        newIntent = Intent(
                            this, Splash::class.java
                        )
                    } else {
                        val uri = Uri.parse(message["query"])
                        newIntent = Intent(
                            Intent.ACTION_VIEW,
                            uri
                        )
                    }
                } else {
                    newIntent = Intent(
                        this, Splash::class.java
                    ).apply {
                        putExtra("query", message["query"])
                        putExtra("isStream", false)
                    }
                }
            } catch (exception: Exception) {
                newIntent = Intent(
                    this, Splash::class.java
                )
            }
            // The counter is persisted, so ids keep growing across restarts. For example, a stored
            // 4 makes this notification 5, and 5 is written back.
            var notificationId: Int = preferences.getInt("notId", 0)
            notificationId++
            preferences.edit().putInt("notId", notificationId).apply()
            // If Splash is already in the task, the activities above it are cleared.
            newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            // The request code is the notification id, so each notification keeps its own
            // PendingIntent and FLAG_UPDATE_CURRENT does not overwrite the extras of earlier ones.
            // Before API 23 the intent is one-shot instead.
            val contentIntent = PendingIntent.getActivity(
                this,
                notificationId,
                newIntent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // API 26 and above need a channel to be registered before posting. Older versions
            // build without a channel id.
            val notificationBuilder: NotificationCompat.Builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //If on Oreo then notification required a notification channel.
                val channel = PushNotificationChannel.create(resources.getString(R.string.app_name))
                notificationManager.createNotificationChannel(channel)
                NotificationCompat.Builder(applicationContext, channel.id)
            } else {
                NotificationCompat.Builder(applicationContext)
            }
            // Defaults to empty so that the text and the big-text style always get a string.
            val body = message["body"] ?: ""
            notificationBuilder.setSmallIcon(R.drawable.ic_stat_not)
            notificationBuilder.setContentTitle(message["title"])
            notificationBuilder.setContentText(body)
            notificationBuilder.setAutoCancel(true)
            notificationBuilder.setSound(defaultSoundUri)
            notificationBuilder.setContentIntent(contentIntent)
            // A missing or empty image URL goes straight to the big-text style.
            if(message["image"].isNullOrEmpty()) {
                notificationBuilder.setStyle(NotificationCompat.BigTextStyle().bigText(body))
            } else {
                // Loads the pushed image synchronously; null when it cannot be loaded
                val imgBitmap: Bitmap? = runBlocking(Dispatchers.IO) {
                    // The download runs on the IO dispatcher while this callback thread waits. use
                    // closes the stream, and decodeStream also yields null for data it cannot
                    // decode.
                    try {
                        URL(message["image"]).openStream().use { BitmapFactory.decodeStream(it) }
                    } catch (exception: Exception) {
                        null
                    }
                }
                // A failed download falls back to the same big-text style as a message with no
                // image.
                if(imgBitmap!=null) {
                    notificationBuilder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(imgBitmap))
                } else {
                    notificationBuilder.setStyle(NotificationCompat.BigTextStyle().bigText(body))
                }
            }
            // Each notification uses a new id, so it is posted alongside earlier ones instead of
            // replacing them.
            notificationManager.notify(notificationId, notificationBuilder.build())
        }
    }
}
