/*
 * Invalidation scope that also expires whenever UserMemCache is invalidated.
 */
package com.elsavia.data.utils.cache

object OrdersMemCache : MemCache("Orders", UserMemCache)
