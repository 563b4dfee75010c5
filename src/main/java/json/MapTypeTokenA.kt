/*
 * Captures Map<String, Any> as a generic Type through subclassing.
 */
package json

import com.google.gson.reflect.TypeToken as a_2

class MapTypeTokenA : a_2<Map<String, Any>>()
