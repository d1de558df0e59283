/*
 * Batch lookup: serves cached keys, calls the loader once with only the missing keys, caches what
 * it returns and gives back entries for all found keys.
 */
@file:JvmName("MemCacheExpiringLruCacheKt")

package com.elsavia.data.utils.cache

suspend fun <K, V> ExpiringLruCache<K, V>.getOrLoad(keys: Iterable<K>, loader: suspend (Iterable<K>) -> Map<K, V>): Map<K, V> {
    val cached : Map<K,V> = keys.mapNotNull { key -> get(key)?.let { key to it } }.toMap()
    val toLoad = keys.filter { !cached.contains(it) }
    val loaded = if (toLoad.isEmpty()) emptyMap() else loader(toLoad).onEach { (key,it) -> put(key,it) }
    // Keys found in neither the cache nor the loader result are left out, and loaded values take
    // precedence over cached ones.
    return keys.mapNotNull { key -> (loaded[key] ?: cached[key])?.let { key to it }}.toMap()
}
