package io.nn.lpop

import android.app.NotificationChannel
import android.app.NotificationManager

/** Notification channel creation for PushService (API 26+). */
object i52 {
    /** The id of the app's push notification channel. */
    fun h(): String = "push_notifications"

    fun c(name: String) = NotificationChannel(h(), name, NotificationManager.IMPORTANCE_HIGH)
}
