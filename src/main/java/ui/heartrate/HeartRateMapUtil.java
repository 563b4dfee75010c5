/*
 * Stores prefix followed by value, as one concatenated string, under key.
 */
package ui.heartrate;

import java.util.HashMap;

public final class HeartRateMapUtil {
  public static void putConcatenated(String prefix, int value, HashMap map, String key) {
    map.put(key, prefix + value);
  }
}
