/*
 * Describes the selections of a fragment over a polymorphic category, where the concrete type
 * decides which fields apply. The root requests __typename and offers one branch for
 * AemSearchCategory and one for SearchCategory. Each branch repeats __typename and then spreads
 * another fragment's root list.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLString

object AnyCategoryFragmentSelections {
  /**
   * Branch for AemSearchCategory; it reuses AemCategoryFragmentSelections, so editing that list
   * changes what this branch requests.
   */
  private val __onAemSearchCategory: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "AemSearchCategory",
      possibleTypes = listOf("AemSearchCategory")
    )
    .selections(AemCategoryFragmentSelections.__root)
    .build()
  )

  /**
   * Branch for SearchCategory; its fields come from SearchUniverseFragmentSelections rather than
   * from a list named after categories.
   */
  private val __onSearchCategory: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SearchCategory",
      possibleTypes = listOf("SearchCategory")
    )
    .selections(SearchUniverseFragmentSelections.__root)
    .build()
  )

  /**
   * A response with __typename AemSearchCategory matches only the first fragment, and one with
   * SearchCategory matches only the second. Any other typename matches neither branch and brings
   * back only __typename.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "AemSearchCategory",
      possibleTypes = listOf("AemSearchCategory")
    )
    .selections(__onAemSearchCategory)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "SearchCategory",
      possibleTypes = listOf("SearchCategory")
    )
    .selections(__onSearchCategory)
    .build()
  )
}
