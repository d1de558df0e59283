/*
 * Selects a card's expiry as month and year strings plus an isExpired flag; none is marked
 * notNull, so each may be null, and a null flag is a distinct value from false.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.elsavia.apollo.queries.type.GraphQLBoolean
import com.elsavia.apollo.queries.type.GraphQLString

object ExpiryCardInformationFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "month", type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "year", type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "isExpired", type = GraphQLBoolean.type
    ).build()
  )
}
