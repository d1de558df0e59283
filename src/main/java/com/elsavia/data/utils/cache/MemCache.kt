/*
 * Invalidation scopes form a parent tree. Each scope keeps the time of its own last invalidate,
 * and its effective timestamp is the latest of that time and all its ancestors' times. A caller
 * saves a timestamp and later passes it to isExpired, which is true once this scope or an ancestor
 * has been invalidated since.
 */
package com.elsavia.data.utils.cache

import kotlin.math.max
import timber.log.Timber

open class MemCache private constructor(
    val name: String,
    val parents : List<MemCache>?
) {

    constructor(name: String, vararg parent: MemCache) : this(name, parent.toList())
    constructor(vararg parent: MemCache) : this(parent.toList().toName(), parent.toList())

    private var _timestamp: Long = System.currentTimeMillis()

    val timestamp: Long get() {
        val myTimestamp = _timestamp
        // Recurses up through every ancestor, and a scope with no parents contributes 0.
        val parentsTimestamp = parents?.map { it.timestamp }?.maxOrNull() ?: 0L
        return max(myTimestamp, parentsTimestamp)
    }

    open fun invalidate(): Long = synchronized(this) {
        Timber.d("$name memcache invalidated")
        _timestamp = System.currentTimeMillis()
        _timestamp
    }

    /**
     * The comparison is strict, so a token equal to the current timestamp, such as one taken in
     * the same millisecond as invalidate, stays valid.
     */
    open fun isExpired(timestamp: Long): Boolean = timestamp < this.timestamp
}
