/*
 * Describes the compiled field tree of the loyalty check fragment, which
 * ProgramLoyaltySubscriptionFragmentSelections spreads into its birthdayCheck field.
 */
package com.elsavia.catalog.models.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.elsavia.catalog.models.graphql.type.Amount
import com.elsavia.catalog.models.graphql.type.CheckType
import com.elsavia.catalog.models.graphql.type.GraphQLString
import com.elsavia.catalog.models.graphql.type.LocalDate
import com.elsavia.catalog.models.graphql.type.StatusProgram

object ProgramLoyaltyCheckFragmentSelections {
  /**
   * The amount field's contents come from the Amount fragment, gated on __typename in the same way
   * as the product summary's Amount fields.
   */
  private val amount: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Amount",
      possibleTypes = listOf("Amount")
    ).selections(
      selections = AmountFragmentSelections.root
    ).build()
  )

  /**
   * id, birthdayCheckType and amount are required, while status, expirationDate and burnDate may
   * be null. status and birthdayCheckType are built without selections, so they are read as leaf
   * values.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = StatusProgram.type
    ).build(),
    CompiledField.Builder(
      name = "birthdayCheckType",
      type = CheckType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "amount",
      type = Amount.type.notNull()
    ).selections(
      selections = amount
    ).build(),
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
