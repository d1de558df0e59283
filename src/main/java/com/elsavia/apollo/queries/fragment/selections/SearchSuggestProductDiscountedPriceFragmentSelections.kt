/*
 * Selects a discounted suggestion price as a required integer discount plus a required Amount
 * object. The Amount fields are delegated to AmountFragmentSelections after a __typename match.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.Amount
import com.elsavia.apollo.queries.type.GraphQLInt
import com.elsavia.apollo.queries.type.GraphQLString

object SearchSuggestProductDiscountedPriceFragmentSelections {
  private val __price: List<CompiledSelection> = listOf(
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
   * discount has no sub-selection and is read as a plain integer, whereas price needs __price to
   * say which Amount fields to fetch.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "discount",
      type = GraphQLInt.type.notNull()
  ).build(),
      CompiledField.Builder(
      name = "price",
      type = Amount.type.notNull()
  )
  .selections(__price)
  .build()
  )
}
