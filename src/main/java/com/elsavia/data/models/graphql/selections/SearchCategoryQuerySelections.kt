/*
 * Describes the getSearchCategories query's response: a list of categories, fetched without
 * arguments, with each element read through the AnySearchCategory fragment.
 */
package com.elsavia.data.models.graphql.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.fragment.selections.AnyCategoryFragmentSelections
import com.elsavia.data.models.graphql.type.AnySearchCategory
import com.elsavia.data.models.graphql.type.GraphQLString

object SearchCategoryQuerySelections {
  /**
   * These selections apply to each list element. The fragment lists three concrete possible types,
   * so __typename decides for each element whether the fragment fields apply. For example, a
   * PromotionalSearchCategory element gets them, while any other name gets only __typename.
   */
  private val __getSearchCategories: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "AnySearchCategory",
      possibleTypes = listOf("SearchCategory", "AemSearchCategory", "PromotionalSearchCategory")
    ).selections(
      selections = AnyCategoryFragmentSelections.__root
    ).build()
  )

  /**
   * The type reads inside out: the elements are non-null, and the list that wraps them is also
   * non-null, so neither the list nor any entry may be null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getSearchCategories",
      type = AnySearchCategory
      .type.notNull().list().notNull()
    )
    .selections(__getSearchCategories)
    .build()
  )
}
