/*
 * Describes the response of a search-suggestions query, where searchSuggestions takes the
 * analytics and keyword variables and returns a non-null SearchSuggestResult. That result is read
 * through __searchSuggestions with SearchSuggestResultFragmentSelections.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.fragment.selections.SearchSuggestResultFragmentSelections
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.Query
import com.elsavia.apollo.queries.type.SearchSuggestResult

public object SearchSuggestionsQuerySelections {
  /**
   * Must be declared before __root because object properties initialise in order. __typename
   * accompanies the fragment so its SearchSuggestResult type condition can be checked.
   */
  private val __searchSuggestions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SearchSuggestResult",
      possibleTypes = listOf("SearchSuggestResult")
    ).selections(SearchSuggestResultFragmentSelections.__root).build()
  )

  /**
   * Each argument is resolved from the operation's variables when the query runs, so keyword is
   * not fixed in this tree.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "searchSuggestions",
      type = SearchSuggestResult.type.notNull()
    )
      .arguments(listOf(
        CompiledArgument.Builder(Query.__searchSuggestions_analytics)
          .value(CompiledVariable("analytics")).build(),
        CompiledArgument.Builder(Query.__searchSuggestions_keyword)
          .value(CompiledVariable("keyword")).build()
      ))
      .selections(__searchSuggestions)
      .build()
  )
}
