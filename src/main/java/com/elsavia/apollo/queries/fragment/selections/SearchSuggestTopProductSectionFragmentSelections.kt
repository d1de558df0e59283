/*
 * Selects the topProducts field of a top-product suggestion section. Each entry records __typename
 * and then the fields of SearchSuggestProductFragmentSelections.__root, the same product shape
 * used by the product section.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.SearchSuggestProduct

public object SearchSuggestTopProductSectionFragmentSelections {
  private val __topProducts: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SearchSuggestProduct",
      possibleTypes = listOf("SearchSuggestProduct")
    ).selections(
      selections = SearchSuggestProductFragmentSelections.__root
    ).build()
  )

  /**
   * notNull().list().notNull() makes topProducts a required list of required products; an empty
   * list still satisfies it.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "topProducts",
      type = SearchSuggestProduct.type.notNull().list().notNull()
    ).selections(
      selections = __topProducts
    ).build()
  )
}
