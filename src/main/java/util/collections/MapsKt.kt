/*
 * Two helpers that build or fill maps from key-value pairs.
 */
package util.collections

fun <K, V> mapOf(vararg pairs: Pair<K, V>): Map<K, V>
{
  if (pairs.size > 0)
  {
    val linkedMap = LinkedHashMap<K, V>(pairs.size)
    pairs.forEach {
      val (key, value) = it
      // A repeated key replaces the earlier value but keeps its first position in the
      // LinkedHashMap.
      linkedMap[key] = value
    }
    return linkedMap
  }
  return emptyMap()
}

fun <K, V, M : MutableMap<in K, in V>> Iterable<Pair<K, V>>.putAllPairs(destination: M) : M
{
  for ((k, v) in this) destination.put(k, v)
  return destination
}
