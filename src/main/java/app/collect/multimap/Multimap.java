package app.collect.multimap;

import java.util.Collection;
import java.util.Map;

/**
 * 多映射接口
 * 以 Map 形式提供键到值集合的视图
 * 
 * @param <K> 键的类型
 * @param <V> 值的类型
 */
public interface Multimap<K, V> {
    /**
     * 获取底层Map的视图
     * @return 键映射到值集合的Map
     */
    Map<K, Collection<V>> asMap();
}
