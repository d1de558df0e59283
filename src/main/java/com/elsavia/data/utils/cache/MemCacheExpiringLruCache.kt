/*
 * An ExpiringLruCache bound to a MemCache scope. It records the scope's timestamp at creation.
 * Before each get, put and putCount it asks the scope whether that timestamp has expired, and if
 * so it evicts everything and adopts the newer timestamp.
 */
package com.elsavia.data.utils.cache

import timber.log.Timber

open class MemCacheExpiringLruCache<K,V>(memcache: MemCache, maxSize: Int, expireTime: Long) : ExpiringLruCache<K, V>(maxSize, expireTime) {

    val memcache: MemCache
    private var timestamp: Long

    init {
        this.memcache = memcache
        timestamp = memcache.timestamp
    }

    override fun get(key:K): V? {
        check()
        return super.get(key)
    }

    override fun put(key:K, value:V): V? {
        check()
        return super.put(key, value)
    }

    override fun putCount(): Int {
        check()
        return super.putCount()
    }

    /**
     * Locks on the scope object, the same monitor that MemCache.invalidate takes for that scope.
     */
    open fun check() = synchronized(memcache) {
        if (memcache.isExpired(timestamp)) invalidate()
        else Timber.d("MemCacheExpiringLruCache(${memcache.name}) still valid")
    }

    open fun invalidate() = synchronized(memcache) {
        Timber.d("MemCacheExpiringLruCache(${memcache.name}) invalidated")
        // The timestamp is adopted before evicting, so later checks pass until the scope or an
        // ancestor is invalidated again.
        timestamp = memcache.timestamp
        evictAll()
    }
}
