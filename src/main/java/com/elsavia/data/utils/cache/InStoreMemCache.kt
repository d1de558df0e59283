/*
 * Standalone invalidation scope with no parents, so only its own invalidate expires it.
 */
package com.elsavia.data.utils.cache

object InStoreMemCache : MemCache("InStore")
