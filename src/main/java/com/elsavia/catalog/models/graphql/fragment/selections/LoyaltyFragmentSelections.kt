/*
 * Selects a customer's loyalty state: identifiers and dates, point counts, three money amounts,
 * two lists of checks and an optional card. Each of the three amounts has its own wrapper that
 * pairs __typename with the shared amount fragment. The two check lists share one layout built on
 * the check selection. To change how amounts or checks are read, edit those shared selections
 * rather than these wrappers. Only customerId and the three amount fields are required at this
 * level.
 */
package com.elsavia.catalog.models.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.elsavia.catalog.models.graphql.type.Amount
import com.elsavia.catalog.models.graphql.type.Card
import com.elsavia.catalog.models.graphql.type.Check
import com.elsavia.catalog.models.graphql.type.GraphQLInt
import com.elsavia.catalog.models.graphql.type.GraphQLString
import com.elsavia.catalog.models.graphql.type.LocalDate

object LoyaltyFragmentSelections {
  /**
   * Sub-selection for amountToNextCheck. The three amount wrappers that follow hold identical
   * content.
   */
  private val __amountToNextCheck: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Amount",
      possibleTypes = listOf("Amount")
    ).selections(AmountFragmentSelections.root).build()
  )

  /**
   * Sub-selection for accumulatedAmount.
   */
  private val __accumulatedAmount: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Amount",
      possibleTypes = listOf("Amount")
    ).selections(AmountFragmentSelections.root).build()
  )

  /**
   * Sub-selection for nextCheckAmount.
   */
  private val __nextCheckAmount: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Amount",
      possibleTypes = listOf("Amount")
    ).selections(AmountFragmentSelections.root).build()
  )

  /**
   * Applied to each element of availableChecks; the Check fragment matches elements whose
   * __typename is Check.
   */
  private val __availableChecks: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Check",
      possibleTypes = listOf("Check")
    ).selections(CheckFragmentSelections.root).build()
  )

  /**
   * Same content as __availableChecks, used for futureChecks.
   */
  private val __futureChecks: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Check",
      possibleTypes = listOf("Check")
    ).selections(CheckFragmentSelections.root).build()
  )

  /**
   * The card is read field by field with no fragment. Once a card is present, its cardId and
   * programCode are required, while its two dates may be null.
   */
  private val __availableCard: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cardId",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "programCode",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "startDate",
      type = LocalDate.type
    ).build(),
    CompiledField.Builder(
      name = "endDate",
      type = LocalDate.type
    ).build()
  )

  /**
   * Both check lists use list() with nothing marked notNull, so a list, or any of its elements,
   * may be null. availableCard may also be null, in which case there is nothing for
   * __availableCard to shape.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "customerId",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "programCode",
      type = GraphQLString.type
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
      name = "pointsToNextCheck",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "amountToNextCheck",
      type = Amount.type.notNull()
    ).selections(__amountToNextCheck).build(),
    CompiledField.Builder(
      name = "points",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "accumulatedAmount",
      type = Amount.type.notNull()
    ).selections(__accumulatedAmount).build(),
    CompiledField.Builder(
      name = "nextCheckAmount",
      type = Amount.type.notNull()
    ).selections(__nextCheckAmount).build(),
    CompiledField.Builder(
      name = "availableChecks",
      type = Check.type.list()
    ).selections(__availableChecks).build(),
    CompiledField.Builder(
      name = "futureChecks",
      type = Check.type.list()
    ).selections(__futureChecks).build(),
    CompiledField.Builder(
      name = "availableCard",
      type = Card.type
    ).selections(__availableCard).build()
  )
}
