/*
 * Reuses the shared PreferenceStore, or builds one over the private App_Key preferences and
 * publishes it as the shared instance.
 */
package app.data

import android.content.Context
import app.storage.PreferenceStore
import com.alvivio.blue.MainApplication

/** Keeps the last remote data version, under "version". */
class FirebaseVersion {
    val store: PreferenceStore = PreferenceStore.instance
        ?: PreferenceStore(
            MainApplication.getAppContext().getSharedPreferences("App_Key", Context.MODE_PRIVATE)
        ).also { PreferenceStore.instance = it }
}
