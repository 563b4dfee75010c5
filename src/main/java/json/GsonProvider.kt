package json

import com.google.gson.GsonBuilder as k_2

object GsonProvider {

    /**
     * Built on first access only; both instances register the same two deserializers for map and
     * primitive int
     */
    val defaultGson: Lazy<Any> = lazy(DefaultGsonSupplier)

    val mapGson: Lazy<Any> = lazy(MapGsonSupplier)

    private object DefaultGsonSupplier : (() -> Any) {
        override fun invoke(): Any {
            val builder = k_2()
            builder.b(MapTypeTokenA().b, ObjectMapDeserializer())
            builder.b(Int::class.javaPrimitiveType, IntegerDeserializer())
            builder.i = false
            builder.j = true
            return builder.a()
        }
    }

    /**
     * Same setup as DefaultGsonSupplier except that j is left unset
     */
    private object MapGsonSupplier : (() -> Any) {
        override fun invoke(): Any {
            val builder = k_2()
            builder.b(MapTypeTokenB().b, ObjectMapDeserializer())
            builder.b(Int::class.javaPrimitiveType, IntegerDeserializer())
            builder.i = false
            return builder.a()
        }
    }
}
