/*
 * Property delegate tied to UserMemCache, where the default of 0 seconds means no time limit.
 */
package com.elsavia.data.utils.cache

class UserMemCacheProperty<T>(seconds: Int = 0) : MemCacheProperty<T>(seconds, UserMemCache)
