/*
 * Lists the fields read for a brand suggestion: the brand name and a query made of an optional
 * keyword and optional choice facets. The code and options of each facet come from
 * SearchSuggestChoiceFacetFragmentSelections through a __typename-guarded inline fragment.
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

object SearchSuggestBrandItemFragmentSelections {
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
   * choices is a nullable list of non-null facets, so the list itself may be absent but any entry
   * it holds must be a facet object.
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
   * Declared last because it reads __query, which must already be initialized.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "query",
      type = SearchSuggestQuery.type.notNull()
  )
  .selections(__query)
  .build(),
      CompiledField.Builder(
      name = "brand",
      type = GraphQLString.type.notNull()
  ).build()
  )
}
