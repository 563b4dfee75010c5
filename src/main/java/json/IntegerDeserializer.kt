/*
 * Reads int fields leniently. JSON null, objects, arrays, strings and booleans all give null, and
 * numbers are truncated, so 3.7 becomes 3.
 */
package json

import com.google.gson.JsonDeserializationContext as n_2
import com.google.gson.JsonDeserializer as o_2
import com.google.gson.JsonElement as p_2
import com.google.gson.JsonPrimitive as v_2
import java.lang.reflect.Type

class IntegerDeserializer : o_2<Int?> {
    override fun deserialize(json: p_2?, typeOfT: Type?, context: n_2?): Int? {
        if (json !is v_2) {
            return null
        }
        val prim = json.asJsonPrimitive
        val rawValue = prim.isNumber
        return if (rawValue) prim.asNumber.toInt() else null
    }
}
