package com.alvivio.blue.service

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import com.google.firebase.messaging.FirebaseMessagingService
import g6.z_2
import o7.c_2
import z.m_2
import z.q_2

class MyFirebaseMessagingService : FirebaseMessagingService() {
    val tag: String = "MyFirebaseMessagingService"

    override fun c(remoteMessage: z_2) {
        val context = getApplication()

        val title: String = remoteMessage.r()?.a ?: "title is empty"
        val text: String = remoteMessage.r()?.a ?: "content is empty"
        val intent: Intent = Intent(Intent.ACTION_VIEW)
        val defaultId = "default.id"

        m_2(context, defaultId).let { builder ->
            builder.c(true)
            builder.s.apply {
                // All defaults except sound
                defaults = Notification.DEFAULT_ALL and Notification.DEFAULT_SOUND.inv()
                flags = flags or Notification.FLAG_SHOW_LIGHTS
            }
            builder.j = Notification.PRIORITY_DEFAULT
            builder.e(title)
            builder.d(text)
            builder.f(
                BitmapFactory.decodeResource(
                    context.resources, context.applicationInfo.icon
                )
            )
            builder.s.icon = context.applicationInfo.icon
            // FLAG_IMMUTABLE is required on Android 12 and later. FLAG_UPDATE_CURRENT refreshes
            // the extras of a matching pending intent.
            builder.g = PendingIntent.getActivity(
                context,
                c_2.r.b(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val manager = q_2(context)
            // The millisecond clock is truncated to Int, so each message gets a fresh id and never
            // replaces an earlier notification. The value wraps and can be negative.
            val notificationId = System.currentTimeMillis().toInt()
            val notification = builder.a()
            val extras: Bundle? = notification.extras
            if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
                // Hand the notification to the side channel instead of posting it directly
                val task = q_2.a_2(context.packageName, notificationId, null, notification)
                // The shared side-channel handler is created at most once, even when messages
                // arrive on several threads.
                synchronized(q_2.f) {
                    if (q_2.g == null) {
                        q_2.g = q_2.c_2(context.applicationContext)
                    }
                    q_2.g.r.obtainMessage(0, task).sendToTarget()
                }
                // Clears any notification already shown under this id, so it is not also shown
                // directly.
                manager.b_4.cancel(null, notificationId)
            } else {
                manager.b_4.notify(null, notificationId, notification)
            }
        }
        remoteMessage.r()
    }

    override fun d(token: String) {
    }

    override fun onCreate() {
        super.onCreate()
    }
}
