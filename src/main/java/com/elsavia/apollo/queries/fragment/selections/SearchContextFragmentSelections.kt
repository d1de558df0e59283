/*
 * Describes a search context: its non-null kind, an optional title and an optional details object
 * that is polymorphic. details selects __typename and then one fragment per concrete type,
 * SearchContextCategoryDetails or SearchContextOpecoDetails, and each fragment nests the matching
 * details fragment's own selections. The private lists are declared innermost first, since
 * __details reads the two __on lists and __root reads __details while the object initializes.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.SearchContextDetails
import com.elsavia.apollo.queries.type.SearchContextKind

object SearchContextFragmentSelections {
  /**
   * Applies only when the details object's __typename is SearchContextCategoryDetails; it wraps
   * the category and hierarchy selections.
   */
  private val __onSearchContextCategoryDetails: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SearchContextCategoryDetails",
      possibleTypes = listOf("SearchContextCategoryDetails")
    ).selections(SearchContextCategoryDetailsFragmentSelections.__root).build()
  )

  private val __onSearchContextOpecoDetails: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SearchContextOpecoDetails",
      possibleTypes = listOf("SearchContextOpecoDetails")
    ).selections(SearchContextOpecoDetailsFragmentSelections.__root).build()
  )

  /**
   * A details object whose __typename matches neither type condition ends up with only __typename
   * selected.
   */
  private val __details: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SearchContextCategoryDetails",
      possibleTypes = listOf("SearchContextCategoryDetails")
    ).selections(__onSearchContextCategoryDetails).build(),
    CompiledFragment.Builder(
      typeCondition = "SearchContextOpecoDetails",
      possibleTypes = listOf("SearchContextOpecoDetails")
    ).selections(__onSearchContextOpecoDetails).build()
  )

  /**
   * details and title are nullable while kind is non-null, so a context may come back with no
   * details at all.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "details",
      type = SearchContextDetails.type
    ).selections(__details).build(),
    CompiledField.Builder(
      name = "kind",
      type = SearchContextKind.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build()
  )
}
