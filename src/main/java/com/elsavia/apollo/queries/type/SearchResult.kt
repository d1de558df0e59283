/*
 * Describes the GraphQL object type SearchResult and, by name only, the gridSize and
 * gridStartOffset arguments of its items field, with no default values attached.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class SearchResult {
    companion object {
        val __items_gridSize: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "gridSize").build()

        val __items_gridStartOffset: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "gridStartOffset").build()

        val type: ObjectType = ObjectType.Builder("SearchResult").build()
    }
}
