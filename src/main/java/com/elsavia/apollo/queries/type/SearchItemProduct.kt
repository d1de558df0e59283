/*
 * Registers the GraphQL object type SearchItemProduct, declaring SearchItem as its only interface.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class SearchItemProduct {
    companion object {
        val type: ObjectType = ObjectType.Builder("SearchItemProduct").interfaces(listOf(
            SearchItem.type
        )).build()
    }
}
