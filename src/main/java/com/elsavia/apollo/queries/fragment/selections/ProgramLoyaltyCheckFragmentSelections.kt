/*
 * Describes a loyalty check: a required id and amount, an optional status and two optional dates.
 * The amount is selected through __typename and a fragment on Amount that reuses
 * AmountFragmentSelections.__root. That list is declared above __root so it is already set when
 * __root is built.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.Amount
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.LocalDate
import com.elsavia.apollo.queries.type.StatusProgram

object ProgramLoyaltyCheckFragmentSelections {
  private val __amount: List<CompiledSelection> = listOf(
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
   * status, expirationDate and burnDate have no notNull, so any of them may come back as null,
   * while id and amount may not.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = StatusProgram.type
    ).build(),
    CompiledField.Builder(
      name = "amount",
      type = Amount.type.notNull()
    ).selections(__amount).build(),
    CompiledField.Builder(
      name = "expirationDate",
      type = LocalDate.type
    ).build(),
    CompiledField.Builder(
      name = "burnDate",
      type = LocalDate.type
    ).build()
  )
}
