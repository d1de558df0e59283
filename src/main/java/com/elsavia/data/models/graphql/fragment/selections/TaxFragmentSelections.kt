/*
 * Describes the tax fragment's three optional Amount fields. Each field has its own private nested
 * list that selects __typename and spreads AmountFragmentSelections.__root under an Amount type
 * condition. The three lists have the same content but stay separate, one per field. All three sit
 * above __root because object properties initialize in declaration order.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.elsavia.data.models.graphql.type.Amount
import com.elsavia.data.models.graphql.type.GraphQLString
import com.apollographql.apollo.api.notNull

object TaxFragmentSelections {
  /**
   * Sub-selection for privateCopy; if it were moved below __root, it would not yet be initialized
   * when __root is built.
   */
  private val privateCopy: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Amount",
      possibleTypes = listOf("Amount")
    ).selections(com.elsavia.data.models.graphql.fragment.selections.AmountFragmentSelections.__root).build()
  )

  /**
   * Sub-selection for ecoPartMobilier, with the same shape as the privateCopy list.
   */
  private val ecoPartMobilier: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Amount",
      possibleTypes = listOf("Amount")
    ).selections(com.elsavia.data.models.graphql.fragment.selections.AmountFragmentSelections.__root).build()
  )

  /**
   * Sub-selection for ecoPartDEEE, again with the same Amount shape.
   */
  private val ecoPartDEEE: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Amount",
      possibleTypes = listOf("Amount")
    ).selections(com.elsavia.data.models.graphql.fragment.selections.AmountFragmentSelections.__root).build()
  )

  /**
   * None of the three fields is notNull, so any of them may be absent. Each field is paired by
   * name with its own list above.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "privateCopy",
      type = Amount.type
    ).selections(privateCopy).build(),
    CompiledField.Builder(
      name = "ecoPartMobilier",
      type = Amount.type
    ).selections(ecoPartMobilier).build(),
    CompiledField.Builder(
      name = "ecoPartDEEE",
      type = Amount.type
    ).selections(ecoPartDEEE).build()
  )
}
