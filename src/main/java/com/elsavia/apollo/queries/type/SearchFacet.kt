/*
 * Registers the GraphQL interface type SearchFacet by name, with no further metadata.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.InterfaceType

class SearchFacet {
    companion object {
        val type: InterfaceType = InterfaceType.Builder("SearchFacet").build()
    }
}
