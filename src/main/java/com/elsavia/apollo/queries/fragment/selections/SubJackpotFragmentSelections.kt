/*
 * Selects a jackpot entry: its points as a required Int, an amount object and an optional
 * expiration date. The amount's fields come from AmountFragmentSelections.__root through the
 * private __amount list.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.Amount
import com.elsavia.apollo.queries.type.GraphQLInt
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.LocalDate

object SubJackpotFragmentSelections {
  /**
   * Applied inside amount. __typename is selected with the fragment so the Amount type condition
   * can be checked before the shared amount fields are read.
   */
  private val __amount: List<CompiledSelection> = listOf(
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
   * amount is required here, whereas SummaryDetailFragmentSelections selects the same Amount
   * fields as nullable. expirationDate is the only optional field in this list.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "points",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "amount",
      type = Amount.type.notNull()
    ).selections(
      selections = __amount
    ).build(),
    CompiledField.Builder(
      name = "expirationDate",
      type = LocalDate.type
    ).build()
  )
}
