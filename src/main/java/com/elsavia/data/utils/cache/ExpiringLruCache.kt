package com.elsavia.data.utils.cache

/**
 * A cache of at most [maxSize] entries, dropping the least recently used one when full; an entry
 * older than [maxAgeMillis] is no longer returned.
 */
open class ExpiringLruCache<K, V>(private val maxSize: Int, private val maxAgeMillis: Long) {

    private class Entry<V>(val value: V, val time: Long)

    private val map = LinkedHashMap<K, Entry<V>>(0, 0.75f, true)
    private var putCount = 0

    open operator fun get(key: K): V? = synchronized(this) {
        val entry = map[key] ?: return null
        if (System.currentTimeMillis() - entry.time > maxAgeMillis) {
            map.remove(key)
            return null
        }
        entry.value
    }

    /** Stores [value] under [key] and returns the value it replaces. */
    open fun put(key: K, value: V): V? = synchronized(this) {
        putCount++
        val previous = map.put(key, Entry(value, System.currentTimeMillis()))
        while (map.size > maxSize) map.remove(map.keys.first())
        previous?.value
    }

    open fun remove(key: K): V? = synchronized(this) { map.remove(key)?.value }

    open fun putCount(): Int = synchronized(this) { putCount }

    open fun evictAll() = synchronized(this) { map.clear() }
}
