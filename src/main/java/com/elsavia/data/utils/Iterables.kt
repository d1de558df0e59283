/*
 * Small Iterable helpers for presence tests, lookups by type or non-null value, and searches from
 * the front or back chosen by a flag.
 */
package com.elsavia.data.utils

fun Iterable<String>.filterNotBlank() = filter(String::isNotBlank)

fun <T> Iterable<T>.found(predicate: (T) -> Boolean) = firstOrNull(predicate) != null

inline fun <reified T> Iterable<*>.find() = find { it is T } as T?

fun <T> Iterable<T?>.findNotNull() = find { it != null }

/**
 * When first is false, the search returns the last match instead; it returns null, or -1 for
 * indexOf, when nothing matches.
 */
fun <T> Iterable<T>.find(first: Boolean, predicate: (T) -> Boolean): T? {
    if (first) return firstOrNull(predicate)
    return lastOrNull(predicate)
}

fun <T> Iterable<T>.indexOf(first: Boolean, predicate: (T) -> Boolean): Int {
    if (first) return indexOfFirst(predicate)
    return indexOfLast(predicate)
}
