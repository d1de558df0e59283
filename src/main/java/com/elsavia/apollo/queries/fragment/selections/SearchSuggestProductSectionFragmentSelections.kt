/*
 * Selects the suggestedProducts field of a product suggestion section. Every element records
 * __typename and then takes all fields of SearchSuggestProductFragmentSelections.__root when that
 * typename is SearchSuggestProduct.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.SearchSuggestProduct

public object SearchSuggestProductSectionFragmentSelections {
  private val __suggestedProducts: List<CompiledSelection> = listOf(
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
   * notNull().list().notNull() reads inside out: a non-null item, a list of those, and the list
   * itself non-null. This gives [SearchSuggestProduct!]!, where an empty list is allowed but a
   * null list or null entry is not.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "suggestedProducts",
      type = SearchSuggestProduct.type.notNull().list().notNull()
    ).selections(
      selections = __suggestedProducts
    ).build()
  )
}
