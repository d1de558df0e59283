/*
 * Describes a loyalty programme subscription: identifiers, dates, flags and three optional nested
 * objects for a birthday check, a jackpot and current earnings. Each nested object has a private
 * list that selects __typename and a fragment reusing that object's __root. This tree thus pulls
 * in the check, jackpot and total-earned selections, and through them the amount and sub-jackpot
 * ones. __root reads all three private lists, so they must stay declared above it, since object
 * properties initialise in order.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLBoolean
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.Jackpot
import com.elsavia.apollo.queries.type.LocalDate
import com.elsavia.apollo.queries.type.ProgramLoyalty
import com.elsavia.apollo.queries.type.ProgramLoyaltyCheck
import com.elsavia.apollo.queries.type.ProgramLoyaltyTotalEarnedCurrent
import com.elsavia.apollo.queries.type.StatusProgram

object ProgramLoyaltySubscriptionFragmentSelections {
  /**
   * The birthday check reuses the same ProgramLoyaltyCheckFragmentSelections.__root as any other
   * check, so it carries id, status, amount and both dates.
   */
  private val __birthdayCheck: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ProgramLoyaltyCheck",
      possibleTypes = listOf("ProgramLoyaltyCheck")
    ).selections(ProgramLoyaltyCheckFragmentSelections.__root).build()
  )

  /**
   * The jackpot body comes from JackpotFragmentSelections.__root, which itself nests Amount and
   * SubJackpot selections, so edits there change this tree too.
   */
  private val __jackpot: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Jackpot",
      possibleTypes = listOf("Jackpot")
    ).selections(JackpotFragmentSelections.__root).build()
  )

  /**
   * The fragment applies only when the object's __typename is ProgramLoyaltyTotalEarnedCurrent;
   * otherwise only __typename is selected.
   */
  private val __totalEarnedCurrent: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ProgramLoyaltyTotalEarnedCurrent",
      possibleTypes = listOf("ProgramLoyaltyTotalEarnedCurrent")
    ).selections(ProgramLoyaltyTotalEarnedCurrentFragmentSelections.__root).build()
  )

  /**
   * Only id and program are notNull; every other field may be null. program, status and the date
   * fields carry no selections list, unlike birthdayCheck, jackpot and totalEarnedCurrent.
   */
  val __root: List<CompiledSelection> = listOf(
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
      name = "terminable",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "birthdayCheck",
      type = ProgramLoyaltyCheck.type
    ).selections(__birthdayCheck).build(),
    CompiledField.Builder(
      name = "jackpot",
      type = Jackpot.type
    ).selections(__jackpot).build(),
    CompiledField.Builder(
      name = "totalEarnedCurrent",
      type = ProgramLoyaltyTotalEarnedCurrent.type
    ).selections(__totalEarnedCurrent).build(),
    CompiledField.Builder(
      name = "unsubscribed",
      type = GraphQLBoolean.type
    ).build()
  )
}
