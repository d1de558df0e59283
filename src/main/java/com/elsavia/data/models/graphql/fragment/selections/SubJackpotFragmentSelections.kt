/*
 * Builds the selection tree for the sub-jackpot fragment. The public root list selects points,
 * amount and expirationDate, and the amount field uses a private sub-list that reuses
 * AmountFragmentSelections.__root. The private list is declared first because Kotlin initializes
 * object properties top to bottom, and __root reads it.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.elsavia.data.models.graphql.type.Amount
import com.elsavia.data.models.graphql.type.GraphQLInt
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.LocalDate
import com.apollographql.apollo.api.notNull

object SubJackpotFragmentSelections {
  /**
   * Selects __typename beside a spread limited to the Amount type, so the Amount fragment's fields
   * apply only when the returned object's type is Amount.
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
   * expirationDate is the only nullable field here; points and amount are both notNull.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "points",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "amount",
      type = Amount.type.notNull()
    ).selections(amount).build(),
    CompiledField.Builder(
      name = "expirationDate",
      type = LocalDate.type
    ).build()
  )
}
