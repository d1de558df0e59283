package com.quavitro.conversation.sdk.utils.extensions

/**
 * Convert a [List] to an [Array] of [T] class.
 */
@Suppress("UNCHECKED_CAST")
internal inline fun <reified T> toArray(list: List<*>): Array<T> = list.toTypedArray() as Array<T>
