/*
 * Describes the currently earned loyalty total: an optional integer points count and a non-null
 * amount. The amount fields come from AmountFragmentSelections.__root, behind __typename and an
 * Amount type condition.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.Amount
import com.elsavia.data.models.graphql.type.GraphQLInt
import com.elsavia.data.models.graphql.type.GraphQLString

object ProgramLoyaltyTotalEarnedCurrentFragmentSelections {
  /**
   * Nested selection for amount, matched only when __typename is Amount.
   */
  private val amountSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Amount",
      possibleTypes = listOf("Amount")
    )
    .selections(AmountFragmentSelections.__root)
    .build()
  )

  /**
   * points may be null while amount must be present, so a response can carry an amount without a
   * point count.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "points",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "amount",
      type = Amount.type.notNull()
    )
    .selections(amountSelections)
    .build()
  )
}
