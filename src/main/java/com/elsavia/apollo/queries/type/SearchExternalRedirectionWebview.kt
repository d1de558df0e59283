/*
 * Registers the GraphQL object type SearchExternalRedirectionWebview, the single member of the
 * SearchExternalRedirection union.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class SearchExternalRedirectionWebview {
    companion object {
        val type: ObjectType = ObjectType.Builder("SearchExternalRedirectionWebview").build()
    }
}
