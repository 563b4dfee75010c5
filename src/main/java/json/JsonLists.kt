package json

import com.google.gson.reflect.TypeToken

/** Parses a JSON array into a list of [cls] with the app-wide Gson. */
fun <T> String.fromJsonList(cls: Class<T>): List<T> =
    GSON.fromJson(this, TypeToken.getParameterized(ArrayList::class.java, cls).type)

/** Writes this object as JSON with the app-wide Gson. */
fun Any.toJson(): String = GSON.toJson(this)
