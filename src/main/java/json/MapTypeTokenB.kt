package json

import l7.a_2

/**
 * Same Map<String, Any> argument as MapTypeTokenA, used for mapGson's registration
 */
class MapTypeTokenB : a_2<Map<String, Any>>()
