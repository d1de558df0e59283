/*
 * Builds the selection tree for a query that calls getSearchCategoryBySlug with the operation's
 * slug variable and expects a non-null SearchCategory back. __root is the entry point and nests
 * __getSearchCategoryBySlug as the field's sub-selections.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.fragment.selections.SearchCategoryFragmentSelections
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.Query
import com.elsavia.apollo.queries.type.SearchCategory

public object SearchCategoryBySlugQuerySelections {
  /**
   * Declared above __root because object properties initialise top to bottom, so moving it below
   * would make __root capture null here. __typename is selected so the fragment's type condition
   * can be matched.
   */
  private val __getSearchCategoryBySlug: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SearchCategory",
      possibleTypes = listOf("SearchCategory")
    ).selections(SearchCategoryFragmentSelections.__root).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getSearchCategoryBySlug",
      type = SearchCategory.type.notNull()
    )
      .arguments(listOf(
        CompiledArgument.Builder(Query.__getSearchCategoryBySlug_slug)
          .value(CompiledVariable("slug")).build()
      ))
      .selections(__getSearchCategoryBySlug)
      .build()
  )
}
