/*
 * Unnamed scope, called (Orders+FavStore+InStore), that expires when any parent is invalidated.
 */
package com.elsavia.data.utils.cache

object HomeHeaderMemCache : MemCache (OrdersMemCache, FavStoreMemCache, InStoreMemCache)
