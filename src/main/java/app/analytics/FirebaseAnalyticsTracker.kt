/*
 * Logs named events through the FirebaseAnalytics instance for the application context, either
 * with no parameters or with one string parameter.
 */
package app.analytics

import android.os.Bundle
import com.alvivio.blue.MainApplication
import com.google.firebase.analytics.FirebaseAnalytics

/** Sends the app's events to Firebase Analytics. */
class FirebaseAnalyticsTracker {
    private val analytics = FirebaseAnalytics.getInstance(MainApplication.getAppContext())

    fun logEvent(name: String) {
        analytics.logEvent(name, null)
    }

    fun logEvent(name: String, key: String, value: String) {
        // One key and value give a one-entry Bundle.
        analytics.logEvent(name, Bundle().apply { putString(key, value) })
    }
}
