package app.collect.multimap;

/**
 * List多重映射接口
 * 继承自Multimap接口
 * 
 * @param <K> 键的类型
 * @param <V> 值的类型
 */
public interface ListMultimap<K, V> extends Multimap<K, V> {
}
