/*
 * Describes a loyalty program check: a non-null id, an optional status, a non-null amount object
 * and two optional LocalDate fields. Only amount has a nested selection list, which requests
 * __typename and reuses AmountFragmentSelections.__root.
 * ProgramLoyaltySubscriptionFragmentSelections reuses this object's __root for its birthdayCheck
 * field.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.Amount
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.LocalDate
import com.elsavia.data.models.graphql.type.StatusProgram

object ProgramLoyaltyCheckFragmentSelections {
  /**
   * Identical in shape to the amount selections in
   * ProgramLoyaltyTotalEarnedCurrentFragmentSelections, since both delegate to
   * AmountFragmentSelections.__root.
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
   * expirationDate and burnDate use the LocalDate type without notNull, so either may be null
   * independently of amount.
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
    )
    .selections(amountSelections)
    .build(),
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
