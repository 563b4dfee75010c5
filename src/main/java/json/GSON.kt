package json

import com.google.gson.Gson

/**
 * The app-wide Gson, the same instance as GsonProvider.GSON.
 */
val GSON: Gson
    get() = GsonProvider.GSON
