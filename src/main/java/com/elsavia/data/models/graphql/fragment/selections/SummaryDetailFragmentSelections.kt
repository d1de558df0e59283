/*
 * Describes the summary detail fragment as a required label plus an optional amount. The amount's
 * fields come from AmountFragmentSelections through a private nested list, which is declared first
 * so that it is already set when __root is built.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.elsavia.data.models.graphql.type.Amount
import com.elsavia.data.models.graphql.type.GraphQLString
import com.apollographql.apollo.api.notNull

object SummaryDetailFragmentSelections {
  /**
   * __typename is selected so the spread below can be matched against its Amount type condition.
   */
  private val amount: List<CompiledSelection> = listOf(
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
   * amount has no notNull, so a summary line may arrive without an amount, while label is always
   * required.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "amount",
      type = Amount.type
    ).selections(amount).build(),
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
