/*
 * create only builds the channel with high importance; nothing is registered until it is passed to
 * NotificationManager.createNotificationChannel.
 */
package io.nn.lpop

import android.app.NotificationChannel
import android.app.NotificationManager

/** Notification channel creation for PushService (API 26+). */
object PushNotificationChannel {
    /** The id of the app's push notification channel. */
    fun id(): String = "push_notifications"

    fun create(name: String) = NotificationChannel(id(), name, NotificationManager.IMPORTANCE_HIGH)
}
