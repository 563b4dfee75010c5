package app.collect.multimap;

import org.apache.commons.collections4.iterators.EmptyIterator;

/**
 * 迭代器常量
 */
public class IteratorConstants {
    /** 公共空的可重置迭代器实例 */
    public static final ResettableIterator emptyIterator = EmptyIterator.RESETTABLE;
}
