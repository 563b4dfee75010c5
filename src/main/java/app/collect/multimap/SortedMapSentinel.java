/*
 * When the class loads, sentinel is set to 0 and a newly created TreeMap is null-checked unless it
 * is an Unmodifiable instance.
 */
package app.collect.multimap;

import java.util.Objects;
import java.util.TreeMap;

/**
 * 在类初始化时对一个新建的 TreeMap 做非空检查
 */
public class SortedMapSentinel {
    public static final int sentinel;

    static {
        sentinel = 0;
        TreeMap lts = new TreeMap();
        if (!(lts instanceof org.apache.commons.collections4.Unmodifiable)) {
            Objects.requireNonNull(lts, "Map must not be null.");
        }
    }
}
