package app.collect.multimap;

import java.util.Iterator;

/**
 * 映射迭代器接口
 * 继承自Iterator接口，按键迭代，并可取得当前键对应的值
 *
 * @param <K> 键的类型
 * @param <V> 值的类型
 */
public interface MapIterator<K, V> extends Iterator<K> {

    /**
     * 获取当前键在映射中的值
     * @return 当前键对应的值对象
     */
    V getValue();

    /**
     * 检查迭代器中是否还有更多元素
     * @return 如果有更多元素返回true，否则返回false
     */
    @Override
    boolean hasNext();

    /**
     * 获取迭代器中的下一个键对象
     * @return 当前迭代位置的键对象
     */
    @Override
    K next();

}
