/*
 * Describes a price per unit: a required amount, whose fields are taken from
 * AmountFragmentSelections through the private __price sub-selection, and a required unit string.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.Amount
import com.elsavia.apollo.queries.type.GraphQLString

object PriceMeasureFragmentSelections {
  /**
   * Sub-selection for price: a required __typename plus the Amount fragment's fields.
   */
  private val __price: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Amount",
      possibleTypes = listOf(
        "Amount"
      )
    ).selections(
      selections = AmountFragmentSelections.__root
    ).build()
  )

  /**
   * Both fields are non-null. __price is declared above, so it is already initialised when this
   * list is built.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "price",
      type = Amount.type.notNull()
    ).selections(
      selections = __price
    ).build(),
    CompiledField.Builder(
      name = "unit",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
