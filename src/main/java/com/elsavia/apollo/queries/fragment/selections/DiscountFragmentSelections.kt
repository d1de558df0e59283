/*
 * Describes a discount as a required strikeout amount, an optional strikeoutTaxFree amount and a
 * required Float rate. Both amounts take their fields from AmountFragmentSelections through an
 * Amount type condition, and each has its own private sub-selection list declared above __root.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.Amount
import com.elsavia.apollo.queries.type.GraphQLFloat
import com.elsavia.apollo.queries.type.GraphQLString

object DiscountFragmentSelections {
  private val __strikeout: List<CompiledSelection> =
      listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "Amount",
        possibleTypes = listOf("Amount")
      ).selections(AmountFragmentSelections.__root).build()
      )

  /**
   * Holds the same entries as __strikeout in a separate list attached to strikeoutTaxFree. Because
   * that field is nullable, these selections are walked only when an amount is returned.
   */
  private val __strikeoutTaxFree: List<CompiledSelection> =
      listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "Amount",
        possibleTypes = listOf("Amount")
      ).selections(AmountFragmentSelections.__root).build()
      )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "strikeout",
      type = Amount.type.notNull()
    ).selections(__strikeout).build(),
    CompiledField.Builder(
      name = "strikeoutTaxFree",
      type = Amount.type
    ).selections(__strikeoutTaxFree).build(),
    CompiledField.Builder(
      name = "rate",
      type = GraphQLFloat.type.notNull()
    ).build()
  )
}
