package app.observe

import json.GSON

/**
 * Parses JSON text (e.g. the stored user) with the app's Gson. Null or empty text gives null.
 */
object JsonUtils {
    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T? {
        if (json.isNullOrEmpty()) return null
        return GSON.fromJson(json, clazz)
    }

    inline fun <reified T> fromJson(json: String?): T? = fromJson(json, T::class.java)
}
