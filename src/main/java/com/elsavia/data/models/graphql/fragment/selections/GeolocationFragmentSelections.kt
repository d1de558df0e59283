/*
 * Selects a latitude and longitude pair, lat and lon, as nullable GraphQL Float values, so a
 * parsed location may lack either coordinate.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.elsavia.data.models.graphql.type.GraphQLFloat

object GeolocationFragmentSelections {
    val __root = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "lat",
            type = GraphQLFloat.type
        )
        .build(),
        CompiledField.Builder(
            name = "lon",
            type = GraphQLFloat.type
        )
        .build()
    )
}
