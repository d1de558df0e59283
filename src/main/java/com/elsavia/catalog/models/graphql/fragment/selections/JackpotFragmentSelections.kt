/*
 * Selects a jackpot: two required integer point counts, an optional expiration date, a required
 * amount and a list of sub-jackpots. The amount and each sub-jackpot are read through a __typename
 * field plus a fragment that spreads a shared selection, so their fields are defined in those
 * other selection objects.
 */
package com.elsavia.catalog.models.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.elsavia.catalog.models.graphql.type.Amount
import com.elsavia.catalog.models.graphql.type.GraphQLInt
import com.elsavia.catalog.models.graphql.type.GraphQLString
import com.elsavia.catalog.models.graphql.type.LocalDate
import com.elsavia.catalog.models.graphql.type.SubJackpot

object JackpotFragmentSelections {
  /**
   * Amount sub-selection, which spreads the shared amount fields when __typename matches Amount.
   */
  private val __amount: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Amount",
      possibleTypes = listOf("Amount")
    ).selections(AmountFragmentSelections.root).build()
  )

  /**
   * Per-item selection for subJackpots, which spreads the shared sub-jackpot fields.
   */
  private val __subJackpots: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SubJackpot",
      possibleTypes = listOf("SubJackpot")
    ).selections(SubJackpotFragmentSelections.root).build()
  )

  /**
   * subJackpots is built as notNull().list() with no outer notNull, so the list may be null but
   * any item inside it may not.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "points",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "missingPointsForActivation",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "expirationDate",
      type = LocalDate.type
    ).build(),
    CompiledField.Builder(
      name = "amount",
      type = Amount.type.notNull()
    ).selections(__amount).build(),
    CompiledField.Builder(
      name = "subJackpots",
      type = SubJackpot.type.notNull().list()
    ).selections(__subJackpots).build()
  )
}
