/*
 * Combines a mutable map with DefaultValueMap and narrows its backing map to MutableMap.
 */
package unnamed

interface MutableMapWithSource<K, V> : MutableMap<K, V>, DefaultValueMap<K, V> {
    override val map: MutableMap<K, V>
}
