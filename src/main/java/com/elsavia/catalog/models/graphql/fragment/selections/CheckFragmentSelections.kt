/*
 * Describes which fields of a check object are read from a GraphQL response: an id, two money
 * amounts and three dates. Each amount field nests a sub-selection that asks for __typename and
 * then spreads the shared amount selection, so both amounts are read with the same shape.
 */
package com.elsavia.catalog.models.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.elsavia.catalog.models.graphql.type.Amount
import com.elsavia.catalog.models.graphql.type.GraphQLString
import com.elsavia.catalog.models.graphql.type.LocalDate

object CheckFragmentSelections {
  /**
   * Sub-selection for the required amount. The __typename field is what lets the Amount fragment
   * be matched against its possible types.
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
   * Same content as __amount, but kept as a separate list for usedAmount, whose field type has no
   * notNull, so a null used amount is accepted.
   */
  private val __usedAmount: List<CompiledSelection> = listOf(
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
   * Only checkId, amount, startDate and endDate are marked notNull; usedAmount and usedDate may
   * come back null.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "checkId",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "amount",
      type = Amount.type.notNull()
    ).selections(__amount).build(),
    CompiledField.Builder(
      name = "usedAmount",
      type = Amount.type
    ).selections(__usedAmount).build(),
    CompiledField.Builder(
      name = "startDate",
      type = LocalDate.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "endDate",
      type = LocalDate.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "usedDate",
      type = LocalDate.type
    ).build()
  )
}
