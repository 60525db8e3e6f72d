/*
 * Presents a map read-only, delegating every member to it, and adds getWithDefault, which computes
 * a value from the key when that key is absent.
 */
package unnamed

class ReadOnlyDefaultValueMap<K, V>(
        map: Map<K, V>,
        val defaultValue: (K) -> V
) : DefaultValueMap<K, V> {
    override val map: Map<K, V> = map

    // Falls back to defaultValue only when the key is really absent, not when it maps to null
    @Suppress("UNCHECKED_CAST")
    override fun getWithDefault(key: K): V = this.map.let {
        val value = it[key]
        // For {a=null}, getWithDefault(a) returns null but getWithDefault(b) returns
        // defaultValue(b). The computed default is not stored in the map.
        if (value == null && !it.containsKey(key)) defaultValue(key) else value as V
    }

    override val size: Int
        get() = map.size

    override fun containsKey(key: K): Boolean {
        return this.map.containsKey(key)
    }

    override fun containsValue(value: V): Boolean {
        return this.map.containsValue(value)
    }

    override fun get(key: K): V? {
        return this.map.get(key)
    }

    override fun isEmpty(): Boolean {
        return this.map.isEmpty()
    }

    override val entries: Set<Map.Entry<K, V>>
        get() = this.map.entries

    override val keys: Set<K>
        get() = this.map.keys

    override val values: Collection<V>
        get() = this.map.values
    override fun toString() = this.map.toString()

    /**
     * Compares the wrapped map with other, so the wrapper equals a plain map with the same
     * entries.
     */
    override fun equals(other: Any?): Boolean{
        return this.map.equals(other)
    }

    override fun hashCode(): Int {
        return this.map.hashCode()
    }
}
