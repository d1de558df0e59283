/*
 * Describes a loyalty program subscription through scalar identity, date and flag fields plus
 * three optional nested objects. birthdayCheck, jackpot and totalEarnedCurrent each select
 * __typename and then spread another fragment object's __root. As a result, their fields are
 * defined in ProgramLoyaltyCheckFragmentSelections, JackpotFragmentSelections and
 * ProgramLoyaltyTotalEarnedCurrentFragmentSelections. The three private lists come before __root
 * because object properties are initialized in declaration order.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLBoolean
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.Jackpot
import com.elsavia.data.models.graphql.type.LocalDate
import com.elsavia.data.models.graphql.type.ProgramLoyalty
import com.elsavia.data.models.graphql.type.ProgramLoyaltyCheck
import com.elsavia.data.models.graphql.type.ProgramLoyaltyTotalEarnedCurrent
import com.elsavia.data.models.graphql.type.StatusProgram

object ProgramLoyaltySubscriptionFragmentSelections {
  /**
   * Nested selection for birthdayCheck. The ProgramLoyaltyCheck condition matches only when the
   * returned __typename is exactly ProgramLoyaltyCheck.
   */
  private val birthdayCheckSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ProgramLoyaltyCheck",
      possibleTypes = listOf("ProgramLoyaltyCheck")
    )
    .selections(ProgramLoyaltyCheckFragmentSelections.__root)
    .build()
  )

  /**
   * Nested selection for jackpot, taking its fields from JackpotFragmentSelections.__root.
   */
  private val jackpotSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Jackpot",
      possibleTypes = listOf("Jackpot")
    )
    .selections(JackpotFragmentSelections.__root)
    .build()
  )

  /**
   * Nested selection for totalEarnedCurrent. Its __root in turn nests an Amount selection, which
   * forms a three-level chain from this fragment down to AmountFragmentSelections.
   */
  private val totalEarnedCurrentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ProgramLoyaltyTotalEarnedCurrent",
      possibleTypes = listOf("ProgramLoyaltyTotalEarnedCurrent")
    )
    .selections(ProgramLoyaltyTotalEarnedCurrentFragmentSelections.__root)
    .build()
  )

  /**
   * program is non-null and is built without a selection list, so it is selected as a leaf value.
   * Only id and program use notNull, and every other field here may be null.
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
    )
    .selections(birthdayCheckSelections)
    .build(),
    CompiledField.Builder(
      name = "jackpot",
      type = Jackpot.type
    )
    .selections(jackpotSelections)
    .build(),
    CompiledField.Builder(
      name = "totalEarnedCurrent",
      type = ProgramLoyaltyTotalEarnedCurrent.type
    )
    .selections(totalEarnedCurrentSelections)
    .build(),
    CompiledField.Builder(
      name = "unsubscribed",
      type = GraphQLBoolean.type
    ).build()
  )
}
