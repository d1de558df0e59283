/*
 * Resolves a products ad's content by its concrete type: __typename is read first, then at most
 * one of three type-conditioned spreads applies, each delegating to that content type's own
 * selection list. A response whose __typename matches none of them, for example
 * ProductsMastheadAdContent, which the enclosing ad selection allows, gets only __typename from
 * this list.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString

object ProductsAdContentFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "MultiProductsAdContent",
      possibleTypes = listOf(
    "MultiProductsAdContent"
    )
    ).selections(MultiProductsAdContentFragmentSelections.__root
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ProductAndSuggestionsAdContent",
      possibleTypes = listOf(
    "ProductAndSuggestionsAdContent"
    )
    ).selections(ProductAndSuggestionsAdContentFragmentSelections.__root
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SimpleProductAdContent",
      possibleTypes = listOf(
    "SimpleProductAdContent"
    )
    ).selections(SimpleProductAdContentFragmentSelections.__root
    ).build()
  )
}
