/*
 * Builds a local notification from `remoteMessage` in `c` and posts it; tapping the notification
 * opens `SplashActivity`. The title and text are read from `r()`, and a channel is registered just
 * before posting so the notification also shows on Android 8 and later.
 */
package com.alvivio.blue.service

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import com.alvivio.blue.view.SplashActivity
import com.brucebluetool.excelsior.R
import com.google.firebase.messaging.FirebaseMessagingService
import g6.z_2
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import kotlin.random.Random

class MyFirebaseMessagingService : FirebaseMessagingService() {
    val tag: String = "MyFirebaseMessagingService"

    override fun c(remoteMessage: z_2) {
        val context = getApplication()

        // `r()` is called again for the text; if it returns null, or if its field is null, each
        // line falls back to its own fixed placeholder.
        val title: String = remoteMessage.r()?.a ?: "title is empty"
        val text: String = remoteMessage.r()?.b ?: "content is empty"
        val intent: Intent = Intent(context, SplashActivity::class.java)
        // The builder and the channel created below must share this id, since Android 8 and later
        // do not show notifications posted to a missing channel.
        val defaultId = "default.id"

        NotificationCompat.Builder(context, defaultId).let { builder ->
            builder.setAutoCancel(true)
            // All defaults except sound
            builder.setDefaults(Notification.DEFAULT_ALL and Notification.DEFAULT_SOUND.inv())
            builder.setPriority(Notification.PRIORITY_DEFAULT)
            builder.setContentTitle(title)
            builder.setContentText(text)
            builder.setLargeIcon(
                BitmapFactory.decodeResource(
                    context.resources, context.applicationInfo.icon
                )
            )
            builder.setSmallIcon(context.applicationInfo.icon)
            // A random request code keeps each `PendingIntent` distinct, and Android 12 and later
            // reject it unless a mutability flag such as `FLAG_IMMUTABLE` is given.
            builder.setContentIntent(PendingIntent.getActivity(
                context,
                Random.nextInt(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            ))

            val manager = NotificationManagerCompat.from(context)
            // Android 8 and later post only to an existing channel, whose settings then stand in
            // for the defaults above: lights and vibration, no sound.
            manager.createNotificationChannel(
                NotificationChannelCompat.Builder(defaultId, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                    .setName(context.getString(R.string.app_name))
                    .setLightsEnabled(true)
                    .setVibrationEnabled(true)
                    .setSound(null, null)
                    .build()
            )
            // Only the low 32 bits of the time are kept, so the id may be negative; two posts in
            // the same millisecond share an id, and the second replaces the first.
            val notificationId = System.currentTimeMillis().toInt()
            val notification = builder.build()
            manager.notify(null, notificationId, notification)
        }
        remoteMessage.r()
    }

    override fun d(token: String) {
    }

    override fun onCreate() {
        super.onCreate()
    }
}
