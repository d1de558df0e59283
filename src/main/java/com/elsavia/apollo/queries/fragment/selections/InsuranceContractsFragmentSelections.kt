/*
 * Describes the fields of the insurance contracts fragment: five object fields, each filled by
 * spreading another fragment's selection list. home, smartphone, closed and appleCare are single
 * objects that may be null, while repairBonuses is a list. The chain runs from home to
 * InsuranceHomeContractFragmentSelections, which spreads InsuranceContractFragmentSelections,
 * which in turn spreads the formula selections, so this __root expands into the whole nested tree.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.InsuranceAppleCarePlusContract
import com.elsavia.apollo.queries.type.InsuranceClosedContract
import com.elsavia.apollo.queries.type.InsuranceContractRepairBonus
import com.elsavia.apollo.queries.type.InsuranceHomeContract
import com.elsavia.apollo.queries.type.InsuranceSmartphoneContract

object InsuranceContractsFragmentSelections {
  /**
   * Each private list has the same shape: __typename, then a fragment whose typeCondition and
   * single possible type match the field's type, pulling in that fragment's __root.
   */
  private val __home: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "InsuranceHomeContract",
      possibleTypes = listOf("InsuranceHomeContract")
    ).selections(InsuranceHomeContractFragmentSelections.__root).build()
  )

  private val __smartphone: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "InsuranceSmartphoneContract",
      possibleTypes = listOf("InsuranceSmartphoneContract")
    ).selections(InsuranceSmartphoneContractFragmentSelections.__root).build()
  )

  private val __closed: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "InsuranceClosedContract",
      possibleTypes = listOf("InsuranceClosedContract")
    ).selections(InsuranceClosedContractFragmentSelections.__root).build()
  )

  private val __appleCare: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "InsuranceAppleCarePlusContract",
      possibleTypes = listOf("InsuranceAppleCarePlusContract")
    ).selections(InsuranceAppleCarePlusContractFragmentSelections.__root).build()
  )

  /**
   * This selection applies to every element of the repairBonuses list, not once to the list as a
   * whole.
   */
  private val __repairBonuses: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "InsuranceContractRepairBonus",
      possibleTypes = listOf("InsuranceContractRepairBonus")
    ).selections(InsuranceRepairBonusesFragmentSelections.__root).build()
  )

  /**
   * The private lists come first because object properties initialize top to bottom. repairBonuses
   * is notNull().list(), which is [InsuranceContractRepairBonus!]: the list itself may be null,
   * but none of its elements may be.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "home",
      type = InsuranceHomeContract.type
    ).selections(__home).build(),
    CompiledField.Builder(
      name = "smartphone",
      type = InsuranceSmartphoneContract.type
    ).selections(__smartphone).build(),
    CompiledField.Builder(
      name = "closed",
      type = InsuranceClosedContract.type
    ).selections(__closed).build(),
    CompiledField.Builder(
      name = "appleCare",
      type = InsuranceAppleCarePlusContract.type
    ).selections(__appleCare).build(),
    CompiledField.Builder(
      name = "repairBonuses",
      type = InsuranceContractRepairBonus.type.notNull().list()
    ).selections(__repairBonuses).build()
  )
}
