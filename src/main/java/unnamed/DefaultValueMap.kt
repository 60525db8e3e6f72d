package unnamed

/**
 * A read-only map that carries the map it wraps and answers getWithDefault for absent keys
 * (the stdlib's own interface of this shape is private to kotlin.collections).
 */
interface DefaultValueMap<K, out V> : Map<K, V> {
    val map: Map<K, V>

    /**
     * For a key absent from map, the default value rather than null.
     */
    fun getWithDefault(key: K): V
}
