/*
 * Root scope with no parents, whose invalidation expires every scope below it.
 */
package com.elsavia.data.utils.cache

object UserMemCache : MemCache("User")
