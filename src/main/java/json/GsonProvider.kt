/*
 * Holds two lazily built Gson instances. Both route Map<String, Any> through ObjectMapDeserializer
 * and primitive int through IntegerDeserializer, and neither escapes HTML characters. They differ
 * only in their map type token and in nulls: the default instance writes them and the map instance
 * leaves them out. Each instance is built once, on its first value access.
 */
package json

import com.google.gson.GsonBuilder as k_2

object GsonProvider {

    val defaultGson: Lazy<Any> = lazy(DefaultGsonSupplier)

    val mapGson: Lazy<Any> = lazy(MapGsonSupplier)

    /**
     * The Gson the network wrappers write request bodies with: the default instance.
     */
    val GSON: com.google.gson.Gson get() = defaultGson.value as com.google.gson.Gson

    private object DefaultGsonSupplier : (() -> Any) {
        override fun invoke(): Any {
            val builder = k_2()
            builder.registerTypeAdapter(MapTypeTokenA().type, ObjectMapDeserializer())
            builder.registerTypeAdapter(Int::class.javaPrimitiveType, IntegerDeserializer())
            builder.disableHtmlEscaping()
            // Null fields are written as "key":null instead of being dropped.
            builder.serializeNulls()
            return builder.create()
        }
    }

    private object MapGsonSupplier : (() -> Any) {
        override fun invoke(): Any {
            val builder = k_2()
            builder.registerTypeAdapter(MapTypeTokenB().type, ObjectMapDeserializer())
            builder.registerTypeAdapter(Int::class.javaPrimitiveType, IntegerDeserializer())
            builder.disableHtmlEscaping()
            return builder.create()
        }
    }
}
