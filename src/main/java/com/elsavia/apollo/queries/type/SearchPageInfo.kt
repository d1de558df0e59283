/*
 * Registers the GraphQL object type SearchPageInfo by name, declaring no interfaces.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class SearchPageInfo {
    companion object {
        val type: ObjectType = ObjectType.Builder("SearchPageInfo").build()
    }
}
