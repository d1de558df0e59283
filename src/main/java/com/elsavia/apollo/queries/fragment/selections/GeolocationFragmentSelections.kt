/*
 * Selects a latitude and longitude as nullable floats, so either coordinate can be null
 * independently of the other.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.elsavia.apollo.queries.type.GraphQLFloat

object GeolocationFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "lat", type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "lon", type = GraphQLFloat.type
    ).build()
  )
}
