/*
 * Invalidation scope that also expires whenever UserMemCache is invalidated.
 */
package com.elsavia.data.utils.cache

object FavStoreMemCache : MemCache("FavStore", UserMemCache)
