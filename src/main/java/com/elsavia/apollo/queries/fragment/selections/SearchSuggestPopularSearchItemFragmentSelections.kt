/*
 * Lists the fields read for a popular search suggestion: its text and a query holding an optional
 * keyword and optional choice facets. The facets are resolved through
 * SearchSuggestChoiceFacetFragmentSelections after a __typename match.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.SearchSuggestChoiceFacet
import com.elsavia.apollo.queries.type.SearchSuggestQuery

object SearchSuggestPopularSearchItemFragmentSelections {
  private val __choices: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
  ).build(),
      CompiledFragment.Builder(
      typeCondition = "SearchSuggestChoiceFacet",
      possibleTypes = listOf("SearchSuggestChoiceFacet")
  )
  .selections(SearchSuggestChoiceFacetFragmentSelections.__root)
  .build()
  )

  /**
   * keyword may be null and choices may be a null list, but no entry inside choices may be null.
   */
  private val __query: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "keyword",
      type = GraphQLString.type
  ).build(),
      CompiledField.Builder(
      name = "choices",
      type = SearchSuggestChoiceFacet.type.notNull().list()
  )
  .selections(__choices)
  .build()
  )

  /**
   * Uses the same query shape as the brand suggestion item, with text in place of brand.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "query",
      type = SearchSuggestQuery.type.notNull()
  )
  .selections(__query)
  .build(),
      CompiledField.Builder(
      name = "text",
      type = GraphQLString.type.notNull()
  ).build()
  )
}
