/*
 * Test helpers that start MainActivity on a cleared store cache, advance the paused main looper,
 * and read back preferences, logged analytics and shown fragments.
 */
package com.alvivio.blue

import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import app.storage.AppKeyStore
import app.storage.PreferenceStore
import com.alvivio.blue.view.MainActivity
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** Starts the app's main screen as the splash does, on fresh stores, and reads what it left. */
object TestApp {

    fun reset() {
        // Clearing the cached stores makes the next start wrap the current preferences anew rather
        // than reuse an earlier test's store.
        AppKeyStore.instance = null
        PreferenceStore.instance = null
        // Every media source reports a length of 100 ms with no preparation delay, so sounds can
        // be played.
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(100, 0) }
    }

    fun startMain(): MainActivity {
        reset()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
    }

    fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    fun prefs(): SharedPreferences =
        MainApplication.getAppContext().getSharedPreferences("App_Key", Context.MODE_PRIVATE)

    /** The analytics events logged so far, as "name key=value". */
    fun events(): List<String> = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }

    /**
     * Returns the first attached fragment of type T, or null when there is none.
     */
    inline fun <reified T> MainActivity.shown(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()
}
