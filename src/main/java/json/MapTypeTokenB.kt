/*
 * The same Map<String, Any> type capture, used as the map Gson's adapter key.
 */
package json

import com.google.gson.reflect.TypeToken as a_2

class MapTypeTokenB : a_2<Map<String, Any>>()
