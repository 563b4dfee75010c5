package app.collect.multimap;

import java.util.Iterator;

/**
 * 可重置迭代器接口
 * 继承自标准Iterator接口，支持重置迭代器到初始位置的功能
 * 
 * @param <E> 迭代元素的类型
 */
public interface ResettableIterator<E> extends Iterator<E> {

    /**
     * 重置迭代器到其初始状态
     * 调用此方法后，迭代器可以重新开始遍历集合
     */
    void reset();

}
