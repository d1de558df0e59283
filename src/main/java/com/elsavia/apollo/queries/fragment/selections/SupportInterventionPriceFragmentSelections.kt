/*
 * Selects a price as three amount objects, total, initial and qualireparDiscount, each expanded
 * through the shared amount field list after requesting __typename. The three sub-selection lists
 * have identical content, but each field gets its own list instance.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.Amount
import com.elsavia.apollo.queries.type.GraphQLString

public object SupportInterventionPriceFragmentSelections {
  private val __total: List<CompiledSelection> = listOf(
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

  private val __initial: List<CompiledSelection> = listOf(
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
   * Same shape as __total and __initial; this amount may be absent, since its field type below
   * lacks notNull.
   */
  private val __qualireparDiscount: List<CompiledSelection> = listOf(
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
   * total and initial are declared non-null while qualireparDiscount may be null. Every helper
   * referenced here is declared above, so it is initialized first.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "total",
      type = Amount.type.notNull()
    ).selections(__total).build(),
    CompiledField.Builder(
      name = "initial",
      type = Amount.type.notNull()
    ).selections(__initial).build(),
    CompiledField.Builder(
      name = "qualireparDiscount",
      type = Amount.type
    ).selections(__qualireparDiscount).build()
  )
}
