/*
 * Converts between JSON and objects through a single Gson instance that every call reuses.
 */
package app.util

import com.google.gson.Gson

object JsonParser {
    private val gson = Gson()

    /** Null for a null or empty json. */
    @JvmStatic
    fun <T> fromJson(json: String?, type: Class<T>): T = gson.fromJson(json, type)

    @JvmStatic
    fun toJson(value: Any?): String = gson.toJson(value)
}
