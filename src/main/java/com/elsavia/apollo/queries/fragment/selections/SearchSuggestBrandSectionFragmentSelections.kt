/*
 * Describes a brand suggestion section as a required list of non-null brand items, each read
 * through SearchSuggestBrandItemFragmentSelections once its __typename matches
 * SearchSuggestBrandItem.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.SearchSuggestBrandItem

object SearchSuggestBrandSectionFragmentSelections {
  private val __brands: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
  ).build(),
      CompiledFragment.Builder(
      typeCondition = "SearchSuggestBrandItem",
      possibleTypes = listOf("SearchSuggestBrandItem")
  )
  .selections(SearchSuggestBrandItemFragmentSelections.__root)
  .build()
  )

  /**
   * Both the list and every element are non-null, so a section without brands can only be an empty
   * list, never null.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "brands",
      type = SearchSuggestBrandItem.type.notNull().list().notNull()
  )
  .selections(__brands)
  .build()
  )
}
