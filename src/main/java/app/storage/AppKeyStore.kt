/*
 * Wraps the "App_Key" SharedPreferences with typed accessors: a counter read and written directly,
 * and string sets of timestamps or ids that callers change and then write back.
 */
package app.storage

import android.content.SharedPreferences

/**
 * The app's keys in the "App_Key" preferences. Each set is returned as a mutable copy, to be
 * written back under its key.
 */
class AppKeyStore(preferences: SharedPreferences) : PreferenceStore(preferences) {

    /** How many results were counted towards the rating dialog. */
    var launchCount: Long
        get() = preferences.getLong("launch_count", 0L)
        set(value) = preferences.edit().putLong("launch_count", value).apply()

    fun answerTimeStamps(): MutableSet<String> = stringSet("answer_result_time_stamp")

    fun jokeBubbleShowTimes(): MutableSet<String> = stringSet("joke_bubble_showed")

    fun readJokeIds(): MutableSet<String> = stringSet("joke_read_ids")

    /**
     * The copy is needed because the set that SharedPreferences returns must not be modified; a
     * missing key gives an empty set rather than null.
     */
    private fun stringSet(key: String): MutableSet<String> =
        HashSet(preferences.getStringSet(key, null) ?: emptySet())

    /**
     * EatWhatRepository reuses this cached store, and TestApp clears it so a new start wraps the
     * current preferences.
     */
    companion object {
        @JvmField
        var instance: AppKeyStore? = null
    }
}
