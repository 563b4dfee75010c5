package json

import com.google.gson.JsonDeserializationContext as n_2
import com.google.gson.JsonDeserializer as o_2
import com.google.gson.JsonElement as p_2
import com.google.gson.JsonPrimitive as v_2
import java.lang.reflect.Type

class IntegerDeserializer : o_2 {
    override fun a(json: p_2?, typeOfT: Type?, context: n_2?): Int? {
        // Anything other than a numeric v_2, including null, yields null instead of failing
        if (json !is v_2) {
            return null
        }
        val prim = json.c()
        val rawValue = prim.a
        return if (rawValue is Number) prim.e().toInt() else null
    }
}
