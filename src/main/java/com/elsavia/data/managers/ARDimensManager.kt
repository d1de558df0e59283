/*
 * Keeps the last saved ARData list in memory for lookup by category.
 */
package com.elsavia.data.managers

import com.elsavia.data.models.catalog.ARData

class ARDimensManager {
    var list: List<ARData>? = null

    fun save(list: List<ARData>) {
        this.list = list
    }

    fun get(urlPathName: String): ARData? {
        // The first match wins, and a missing list, missing categories or no match all return
        // null.
        list?.let { list ->
            return list.firstOrNull { it.categories?.contains(urlPathName) ?: false }
        }

        return null
    }
}
