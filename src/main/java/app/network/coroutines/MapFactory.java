package app.network.coroutines;

import java.util.HashMap;

public final class MapFactory {
    /**
     * The arguments are ignored; the result is always a new, empty map.
     */
    public static <K, V> HashMap<K, V> createMap(Object... vararg) {
        return new HashMap<>();
    }
}
