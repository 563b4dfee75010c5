package app.network.coroutines;

import java.util.HashMap;

import helpers.CollectionsHelper;

public final class MapFactory {
    /**
     * The argument is only validated; the result is always a new, empty map.
     */
    public static HashMap createMap(Object vararg) {
        CollectionsHelper.validate(vararg);
        return new HashMap();
    }
}
