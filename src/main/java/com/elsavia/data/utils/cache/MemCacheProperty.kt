/*
 * A property delegate that holds one nullable value. The value reads as null once it is older than
 * the given seconds, or once its optional MemCache scope has been invalidated since the last
 * write. Each setValue stamps the write time and the scope's timestamp, and getValue checks both
 * and clears the value on expiry. With no scope the token is null, so only the time limit applies.
 */
package com.elsavia.data.utils.cache

import kotlin.math.max
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import timber.log.Timber

open class MemCacheProperty<T>(seconds: Int, val memcache: MemCache? = null) : ReadWriteProperty<Any, T?> {
    /**
     * Negative seconds clamp to 0, which disables time expiry, and 30 seconds gives 30000 ms.
     */
    private val timeout = max(0, seconds) * 1000L
    private var timestamp: Long = 0
    private var value: T? = null
    private var token : Long? = memcache?.timestamp

    open fun isCacheExpired() = timeout > 0 && System.currentTimeMillis() - timestamp > timeout
            || token?.let {memcache?.isExpired(it)} == true

    override fun getValue(thisRef: Any, property: KProperty<*>): T? {
        value?.let {value ->
            val name = property.name
            return if (!isCacheExpired()) {
                Timber.d( "MemoryCacheProperty($name, ${memcache?.name}) still valid")
                value
            }
            else {
                Timber.d("MemoryCacheProperty($name, ${memcache?.name}) expired or invalidated")
                // Clearing through setValue resets both stamps, so later reads take the never-set
                // branch.
                setValue(thisRef, property, null)
                null
            }
        }
        ?: return property.name.let { name ->
            Timber.d("MemoryCacheProperty($name, ${memcache?.name}) never set")
            null
        }
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
        this.value = value
        token = memcache?.timestamp
        timestamp = if (value != null) System.currentTimeMillis() else 0
    }
}
