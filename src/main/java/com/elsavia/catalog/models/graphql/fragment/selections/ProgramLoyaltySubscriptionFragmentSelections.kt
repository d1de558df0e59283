/*
 * Describes the compiled field tree of the loyalty subscription fragment: a set of leaf fields
 * plus two optional nested objects. The contents of those objects come from the loyalty check and
 * jackpot fragments through spreads gated on __typename. Both nested lists are declared before
 * root, which embeds them.
 */
package com.elsavia.catalog.models.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.elsavia.catalog.models.graphql.type.GraphQLBoolean
import com.elsavia.catalog.models.graphql.type.GraphQLString
import com.elsavia.catalog.models.graphql.type.Jackpot
import com.elsavia.catalog.models.graphql.type.LocalDate
import com.elsavia.catalog.models.graphql.type.ProgramLoyalty
import com.elsavia.catalog.models.graphql.type.ProgramLoyaltyCheck
import com.elsavia.catalog.models.graphql.type.StatusProgram

object ProgramLoyaltySubscriptionFragmentSelections {
  /**
   * Reuses ProgramLoyaltyCheckFragmentSelections.root, so any change to that fragment's fields
   * also changes what is read here.
   */
  private val birthdayCheck: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ProgramLoyaltyCheck",
      possibleTypes = listOf("ProgramLoyaltyCheck")
    ).selections(
      selections = ProgramLoyaltyCheckFragmentSelections.root
    ).build()
  )

  /**
   * Jackpot contents come from JackpotFragmentSelections.root, and the spread applies when
   * __typename is Jackpot.
   */
  private val jackpot: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Jackpot",
      possibleTypes = listOf("Jackpot")
    ).selections(
      selections = JackpotFragmentSelections.root
    ).build()
  )

  /**
   * Only id and program are non-null. program is built without selections, so it is read as a leaf
   * value rather than an object. A subscription with no birthday check or jackpot returns null for
   * those fields, and terminable may also be null.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "program",
      type = ProgramLoyalty.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "startDate",
      type = LocalDate.type
    ).build(),
    CompiledField.Builder(
      name = "endDate",
      type = LocalDate.type
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = StatusProgram.type
    ).build(),
    CompiledField.Builder(
      name = "birthdayCheck",
      type = ProgramLoyaltyCheck.type
    ).selections(
      selections = birthdayCheck
    ).build(),
    CompiledField.Builder(
      name = "jackpot",
      type = Jackpot.type
    ).selections(
      selections = jackpot
    ).build(),
    CompiledField.Builder(
      name = "terminable",
      type = GraphQLBoolean.type
    ).build()
  )
}
