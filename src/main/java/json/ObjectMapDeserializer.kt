/*
 * Converts a JSON tree into plain values by recursion. Arrays become lists, objects become
 * LinkedTreeMaps that keep key order, booleans and strings stay as they are, and numbers become
 * Long or Double. The deserializer returns this result only when the top-level element is an
 * object and gives null otherwise.
 */
package json

import com.google.gson.JsonArray as m_2
import com.google.gson.JsonDeserializationContext as n_2
import com.google.gson.JsonDeserializer as o_2
import com.google.gson.JsonElement as p_2
import com.google.gson.JsonObject as s_2
import com.google.gson.JsonPrimitive as v_2
import com.google.gson.internal.LinkedTreeMap as t_2
import java.lang.reflect.Type
import kotlin.math.ceil

class ObjectMapDeserializer : o_2<Any?> {

    /**
     * A root such as [1,2] or "x" still parses, but the result is then dropped and null is
     * returned.
     */
    override fun deserialize(json: p_2?, type: Type, jsonDeserializationContext: n_2): Any? {
        val parsed = parseElement(json)
        return if (parsed is Map<*, *>) parsed else null
    }

    fun parseElement(element: p_2?): Any? {
        return when {
            element is m_2 -> {
                val items = mutableListOf<Any?>()
                for (anArr in element) {
                    items.add(parseElement(anArr))
                }
                items
            }
            element is s_2 -> {
                val map = t_2<String, Any?>()
                for ((key, value) in element.asJsonObject.entrySet()) {
                    // A JSON null value parses to null through the else branch, so the key stays
                    // in the map with a null entry.
                    map[key] = parseElement(value)
                }
                map
            }
            element is v_2 -> {
                val prim = element.asJsonPrimitive
                when {
                    prim.isBoolean -> prim.asBoolean
                    prim.isString -> prim.asString
                    prim.isNumber -> {
                        // Whole numbers become Long, everything else Double
                        val number = prim.asNumber
                        // For example, 3 and 3.0 both pass both checks and become 3L, while 2.5
                        // fails the ceil check and stays 2.5 as a Double.
                        if (ceil(number.toDouble()) == number.toDouble() && number.toDouble() == number.toLong().toDouble()) {
                            number.toLong()
                        } else {
                            number.toDouble()
                        }
                    }
                    else -> null
                }
            }
            else -> null
        }
    }
}
