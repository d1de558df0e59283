/*
 * Builds a combined name, for example caches named A and B give (A+B).
 */
@file:JvmName("MemCacheKt")

package com.elsavia.data.utils.cache

fun Iterable<MemCache>.toName() = joinToString("+", prefix = "(", postfix = ")") { value -> value.name }
