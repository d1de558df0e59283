/*
 * Lists the currencyCode and value fields of an amount, both non-null, as a flat CompiledSelection
 * list with no nested selections.
 */
package com.elsavia.catalog.models.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.elsavia.catalog.models.graphql.type.GraphQLFloat
import com.elsavia.catalog.models.graphql.type.GraphQLString

object AmountFragmentSelections {
  /**
   * value is a GraphQLFloat and currencyCode is a string, so each amount is read as a number
   * paired with its currency.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "currencyCode",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "value",
      type = GraphQLFloat.type.notNull()
    ).build()
  )
}
