/*
 * Memoizing helpers: load fills a property through store when it reads null, and each getOrPut
 * fills the cache through put when get returns null, never storing a null loader result.
 */
package com.elsavia.data.utils.cache

import kotlin.reflect.KMutableProperty0

fun <T> T.store(storage: KMutableProperty0<T>): T = apply { storage.set(this) }

fun <T> KMutableProperty0<T>.load(loader: () -> T): T = get() ?: loader().store(this)

fun <K, V> ExpiringLruCache<K, V>.getOrPut(key: K, loader: () -> V): V  = get(key) ?: loader().also { if (it != null) put(key, it) }

/**
 * Array keys are wrapped as a List, so two arrays with equal contents map to the same entry.
 */
fun <K, V> ExpiringLruCache<List<K>, V>.getOrPut(keys: Array<K>, loader: () -> V): V = keys.asList().let { key ->
    get(key) ?: loader().also { if (it != null) put(key, it) }
}
