/*
 * Gives the eat-what feature the application context and the shared key store, creating and
 * caching that store on first use.
 */
package app.repository

import android.content.Context
import app.storage.AppKeyStore
import app.storage.PreferenceStore
import com.alvivio.blue.MainApplication

/** The foods the user added, stored as json under "eat_what". */
class EatWhatRepository {
    /**
     * Read at construction, so MainApplication.onCreate must already have run; otherwise the
     * lateinit context throws.
     */
    @JvmField
    val context: Context = MainApplication.getAppContext()

    /**
     * Reuses AppKeyStore.instance when it is set; otherwise wraps the private "App_Key"
     * preferences and stores the new store there, so later repositories share it.
     */
    @JvmField
    val store: PreferenceStore = AppKeyStore.instance
        ?: AppKeyStore(context.getSharedPreferences("App_Key", Context.MODE_PRIVATE))
            .also { AppKeyStore.instance = it }
}
