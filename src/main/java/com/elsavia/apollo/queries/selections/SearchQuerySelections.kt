/*
 * Describes the response of the main search query, where search returns a non-null SearchResult
 * whose fields come from SearchResultFragmentSelections via __search. Each argument is bound to an
 * operation variable of the same name, so the values are supplied when the query runs rather than
 * fixed here.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.fragment.selections.SearchResultFragmentSelections
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.Query
import com.elsavia.apollo.queries.type.SearchResult

public object SearchQuerySelections {
  /**
   * __typename is selected next to the fragment so the SearchResult type condition can be checked
   * against the returned object.
   */
  private val __search: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SearchResult",
      possibleTypes = listOf("SearchResult")
    ).selections(SearchResultFragmentSelections.__root).build()
  )

  /**
   * The six arguments appear in alphabetical order by name. Each CompiledArgument pairs a schema
   * argument definition from Query with the variable that fills it; for example, keyword is filled
   * from the keyword variable.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "search",
      type = SearchResult.type.notNull()
    )
      .arguments(listOf(
        CompiledArgument.Builder(Query.__search_adsTarget)
          .value(CompiledVariable("adsTarget")).build(),
        CompiledArgument.Builder(Query.__search_analytics)
          .value(CompiledVariable("analytics")).build(),
        CompiledArgument.Builder(Query.__search_filters)
          .value(CompiledVariable("filters")).build(),
        CompiledArgument.Builder(Query.__search_keyword)
          .value(CompiledVariable("keyword")).build(),
        CompiledArgument.Builder(Query.__search_pagination)
          .value(CompiledVariable("pagination")).build(),
        CompiledArgument.Builder(Query.__search_sortPreset)
          .value(CompiledVariable("sortPreset")).build()
      ))
      .selections(__search)
      .build()
  )
}
