/*
 * Base class holding one SharedPreferences; AppKeyStore builds its typed keys on top of it.
 */
package app.storage

import android.content.SharedPreferences

open class PreferenceStore(@JvmField val preferences: SharedPreferences) {

    companion object {
        /** The shared "App_Key" store, set by its first user. */
        @JvmField
        var instance: PreferenceStore? = null
    }
}
