/*
 * Describes a popular searches section as a non-null list of non-null items. Each item is checked
 * by __typename against SearchSuggestPopularSearchItem before
 * SearchSuggestPopularSearchItemFragmentSelections supplies its fields.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.SearchSuggestPopularSearchItem

object SearchSuggestPopularSearchSectionFragmentSelections {
  /**
   * An element whose __typename differs from SearchSuggestPopularSearchItem yields only __typename
   * here.
   */
  private val __searches: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
  ).build(),
      CompiledFragment.Builder(
      typeCondition = "SearchSuggestPopularSearchItem",
      possibleTypes = listOf("SearchSuggestPopularSearchItem")
  )
  .selections(SearchSuggestPopularSearchItemFragmentSelections.__root)
  .build()
  )

  /**
   * Declared after __searches so that list is already set when __root is built.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "searches",
      type = SearchSuggestPopularSearchItem.type.notNull().list().notNull()
  )
  .selections(__searches)
  .build()
  )
}
