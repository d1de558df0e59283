/*
 * Describes the fields selected for a search-suggestion product price as Apollo CompiledSelection
 * trees: a nullable discounted price and a non-null original amount. Each sub-selection asks for
 * __typename and then spreads a named fragment's own __root, so the actual price fields are
 * defined in SearchSuggestProductDiscountedPriceFragmentSelections and AmountFragmentSelections.
 * Apollo walks these lists to read and write the response's fields.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.Amount
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.SearchSuggestProductDiscountedPrice

public object SearchSuggestProductPriceFragmentSelections {
  /**
   * __typename comes first so the concrete type is known; the spread below applies only when that
   * value equals SearchSuggestProductDiscountedPrice.
   */
  private val __discounted: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SearchSuggestProductDiscountedPrice",
      possibleTypes = listOf("SearchSuggestProductDiscountedPrice")
    ).selections(
      selections = SearchSuggestProductDiscountedPriceFragmentSelections.__root
    ).build()
  )

  private val __original: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Amount",
      possibleTypes = listOf("Amount")
    ).selections(
      selections = AmountFragmentSelections.__root
    ).build()
  )

  /**
   * discounted has no notNull and may be null, while original is required. __root must stay below
   * the private lists it references, because object properties are initialized in declaration
   * order.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "discounted",
      type = SearchSuggestProductDiscountedPrice.type
    ).selections(
      selections = __discounted
    ).build(),
    CompiledField.Builder(
      name = "original",
      type = Amount.type.notNull()
    ).selections(
      selections = __original
    ).build()
  )
}
