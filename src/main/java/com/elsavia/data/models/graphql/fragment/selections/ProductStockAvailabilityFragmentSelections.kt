/*
 * Selects two nullable scalar fields describing stock availability: onSite as a string and
 * quantity as an integer.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.elsavia.data.models.graphql.type.GraphQLInt
import com.elsavia.data.models.graphql.type.GraphQLString

object ProductStockAvailabilityFragmentSelections {
  /**
   * Neither field uses notNull, so either may be absent from a response.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "onSite",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "quantity",
      type = GraphQLInt.type
    ).build()
  )
}
