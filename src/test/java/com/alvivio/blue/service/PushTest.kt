/*
 * Sends messaging intents to MyFirebaseMessagingService and checks the notifications it posts. It
 * covers their titles and texts, the fallbacks for missing ones, auto-cancel, the tap intent, the
 * icon and the channel.
 */
package com.alvivio.blue.service

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import com.alvivio.blue.TestApp.idle
import com.brucebluetool.excelsior.R
import com.google.firebase.messaging.FirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Push messages, delivered through the Firebase Cloud Messaging stand-in. */
@RunWith(RobolectricTestRunner::class)
class PushTest {

    /**
     * Creates the service with the intent and runs onStartCommand with flags 0 and start id 1.
     */
    private fun deliver(intent: Intent) =
        Robolectric.buildService(MyFirebaseMessagingService::class.java, intent).create().startCommand(0, 1)

    @Test
    fun aDeliveredMessagePostsItsTitleAndBodyUnderAFreshId() {
        deliver(Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).putExtra("title", "Hello").putExtra("body", "News"))
        // The clock moves 5 ms between the two deliveries. Both notifications must remain
        // afterwards, so the second does not replace the first.
        idle(5)
        // A message with no title or body is still posted, with fallback texts in their place.
        deliver(Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT))
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        val posted = shadowOf(manager).allNotifications
        assertEquals(
            setOf("Hello" to "News", "title is empty" to "content is empty"),
            posted.map { it.extras.getString(Notification.EXTRA_TITLE) to it.extras.getString(Notification.EXTRA_TEXT) }.toSet())
        for (notification in posted) {
            assertTrue(notification.flags and Notification.FLAG_AUTO_CANCEL != 0)
            // A tap opens the app.
            val tap = shadowOf(notification.contentIntent).savedIntent
            assertTrue(RuntimeEnvironment.getApplication().packageManager.resolveActivity(tap, 0) != null)
            assertEquals(R.mipmap.ic_launcher, notification.smallIcon.resId)
            // Android 8 and later drop a notification whose channel does not exist.
            assertTrue(manager.getNotificationChannel(notification.channelId) != null)
        }
    }
}
