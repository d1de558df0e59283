/*
 * Selects a discount's non-null rate as a float and its non-null strikeout amount, whose fields
 * come from spreading AmountFragmentSelections.__root behind a __typename check.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.Amount
import com.elsavia.data.models.graphql.type.GraphQLFloat
import com.elsavia.data.models.graphql.type.GraphQLString

object DiscountFragmentSelections {
  /**
   * Must be declared before __root because object properties initialize from top to bottom; the
   * Amount condition has only Amount as a possible type.
   */
  private val strikeout: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Amount",
      possibleTypes = listOf(
        "Amount"
      )
    ).selections(AmountFragmentSelections.__root).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "strikeout",
      type = Amount.type.notNull()
    ).selections(strikeout).build(),
    CompiledField.Builder(
      name = "rate",
      type = GraphQLFloat.type.notNull()
    ).build()
  )
}
