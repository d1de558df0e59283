/*
 * Describes the getSearchCategoryBySlug query's response: one non-null SearchCategory looked up by
 * the slug variable, with its fields taken from the shared search-category fragment.
 */
package com.elsavia.data.models.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.fragment.selections.SearchCategoryFragmentSelections
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.Query
import com.elsavia.data.models.graphql.type.SearchCategory

object SearchCategoryBySlugQuerySelections {
  /**
   * These are the children of the returned category. The fragment's only possible type is
   * SearchCategory, so its fields apply when __typename equals that name.
   */
  private val __getSearchCategoryBySlug: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SearchCategory",
      possibleTypes = listOf("SearchCategory")
    ).selections(
      selections = SearchCategoryFragmentSelections.__root
    ).build()
  )

  /**
   * The slug argument is bound to a variable, so each distinct slug value is a distinct field in
   * the result and in Apollo's normalized cache key.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getSearchCategoryBySlug",
      type = SearchCategory.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        Query.__getSearchCategoryBySlug_slug
      ).value(CompiledVariable("slug")).build()
    ))
    .selections(__getSearchCategoryBySlug)
    .build()
  )
}
