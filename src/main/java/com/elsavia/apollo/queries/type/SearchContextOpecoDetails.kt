/*
 * Registers the GraphQL object type SearchContextOpecoDetails by name, declaring no interfaces.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class SearchContextOpecoDetails {
    companion object {
        val type: ObjectType = ObjectType.Builder("SearchContextOpecoDetails").build()
    }
}
