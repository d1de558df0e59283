/*
 * Registers the GraphQL interface SearchItem, which SearchItemProduct and SearchItemProductAd
 * implement.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.InterfaceType

class SearchItem {
    companion object {
        val type: InterfaceType = InterfaceType.Builder("SearchItem").build()
    }
}
