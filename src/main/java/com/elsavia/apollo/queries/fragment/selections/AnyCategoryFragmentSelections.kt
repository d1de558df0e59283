/*
 * Builds the selection set for a category that may be one of three concrete types:
 * AemSearchCategory, SearchCategory or PromotionalSearchCategory. The root asks for __typename and
 * then adds one inline fragment per type. Each fragment's subselection is a private list that
 * again holds __typename plus a spread of that type's own fragment selections. Only the fragment
 * whose possibleTypes contains the response's __typename applies.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString

object AnyCategoryFragmentSelections {
  /**
   * Wraps AemCategoryFragmentSelections.__root, repeating the outer fragment's typeCondition and
   * possibleTypes one level down.
   */
  private val __onAemSearchCategory: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "AemSearchCategory",
      possibleTypes = listOf(
        "AemSearchCategory"
      )
    ).selections(
      selections = AemCategoryFragmentSelections.__root
    ).build()
  )

  /**
   * Same shape for SearchCategory, delegating to SearchCategoryFragmentSelections.__root.
   */
  private val __onSearchCategory: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SearchCategory",
      possibleTypes = listOf(
        "SearchCategory"
      )
    ).selections(
      selections = SearchCategoryFragmentSelections.__root
    ).build()
  )

  /**
   * Same shape again, delegating to PromotionalSearchCategoryFragmentSelections.__root.
   */
  private val __onPromotionalSearchCategory: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PromotionalSearchCategory",
      possibleTypes = listOf(
        "PromotionalSearchCategory"
      )
    ).selections(
      selections = PromotionalSearchCategoryFragmentSelections.__root
    ).build()
  )

  /**
   * __typename comes first, then the three type-conditioned fragments. The returned __typename
   * decides which of the three fragments' fields apply.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "AemSearchCategory",
      possibleTypes = listOf(
        "AemSearchCategory"
      )
    ).selections(
      selections = __onAemSearchCategory
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SearchCategory",
      possibleTypes = listOf(
        "SearchCategory"
      )
    ).selections(
      selections = __onSearchCategory
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PromotionalSearchCategory",
      possibleTypes = listOf(
        "PromotionalSearchCategory"
      )
    ).selections(
      selections = __onPromotionalSearchCategory
    ).build()
  )
}
