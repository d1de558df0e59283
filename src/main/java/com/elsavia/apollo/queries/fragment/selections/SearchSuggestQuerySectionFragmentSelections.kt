/*
 * Selects the suggestedQueries field of a query suggestion section. Each entry records __typename
 * and spreads SearchSuggestQueryItemFragmentSelections.__root when it is a SearchSuggestQueryItem.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.SearchSuggestQueryItem

public object SearchSuggestQuerySectionFragmentSelections {
  private val __suggestedQueries: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SearchSuggestQueryItem",
      possibleTypes = listOf("SearchSuggestQueryItem")
    ).selections(
      selections = SearchSuggestQueryItemFragmentSelections.__root
    ).build()
  )

  /**
   * The type [SearchSuggestQueryItem!]! allows an empty list but neither a null list nor a null
   * entry.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "suggestedQueries",
      type = SearchSuggestQueryItem.type.notNull().list().notNull()
    ).selections(
      selections = __suggestedQueries
    ).build()
  )
}
