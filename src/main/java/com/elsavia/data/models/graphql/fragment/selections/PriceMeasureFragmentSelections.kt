/*
 * Defines the selections for a price expressed per unit of measure: a non-null unit string and a
 * non-null Amount price, read through the Amount fragment's selections behind a __typename check.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.Amount
import com.elsavia.data.models.graphql.type.GraphQLString

object PriceMeasureFragmentSelections {
  /**
   * Must precede __root, which reads it during object initialization.
   */
  private val price: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Amount",
      possibleTypes = listOf("Amount")
    ).selections(
      selections = AmountFragmentSelections.__root
    ).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "price",
      type = Amount.type.notNull()
    ).selections(price).build(),
    CompiledField.Builder(
      name = "unit",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
