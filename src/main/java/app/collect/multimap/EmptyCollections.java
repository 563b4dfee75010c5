/*
 * Holds one shared, immutable empty list, typed as a raw Collection.
 */
package app.collect.multimap;

import java.util.Collection;
import java.util.Collections;

/**
 * 空集合常量
 */
public class EmptyCollections {
    public static final Collection emptyValues = Collections.emptyList();
}
