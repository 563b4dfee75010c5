package app.collect.multimap;

import app.collect.iterators.EmptyIterators;

/**
 * 迭代器常量
 */
public class IteratorConstants {
    /** 公共空的可重置迭代器实例 */
    public static final ResettableIterator emptyIterator = EmptyIterators.RESETTABLE;
}
