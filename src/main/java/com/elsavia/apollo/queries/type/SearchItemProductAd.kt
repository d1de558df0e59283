/*
 * Registers the GraphQL object type SearchItemProductAd, declaring SearchItem as its only
 * interface.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class SearchItemProductAd {
    companion object {
        val type: ObjectType = ObjectType.Builder("SearchItemProductAd").interfaces(listOf(
            SearchItem.type
        )).build()
    }
}
