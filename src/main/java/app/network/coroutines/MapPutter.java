/*
 * Stores an int, boxed as an Integer, under a key in a raw HashMap.
 */
package app.network.coroutines;

import java.util.HashMap;

public final class MapPutter {
    public static void putInteger(int value, HashMap map, String key) {
        map.put(key, new Integer(value));
    }
}
