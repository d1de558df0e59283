/*
 * Selects a store's latitude and longitude as a flat pair of fields.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLFloat

object StoreCoordinatesFragmentSelections {
  /**
   * Both are declared non-null Float, so readers of this selection can rely on both values being
   * present.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "latitude",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "longitude",
      type = GraphQLFloat.type.notNull()
    ).build()
  )
}
