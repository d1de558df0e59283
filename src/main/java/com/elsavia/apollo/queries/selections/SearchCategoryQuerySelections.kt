/*
 * Describes the response of a query that calls getSearchCategories with no arguments and gets a
 * non-null list of non-null AnySearchCategory items. Each item is read through
 * __getSearchCategories.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.fragment.selections.AnyCategoryFragmentSelections
import com.elsavia.apollo.queries.type.AnySearchCategory
import com.elsavia.apollo.queries.type.GraphQLString

public object SearchCategoryQuerySelections {
  /**
   * __typename is selected per item because the list can mix SearchCategory, AemSearchCategory and
   * PromotionalSearchCategory objects, all read with AnyCategoryFragmentSelections. Only these
   * three typenames match the AnySearchCategory condition.
   */
  private val __getSearchCategories: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "AnySearchCategory",
      possibleTypes = listOf("SearchCategory", "AemSearchCategory", "PromotionalSearchCategory")
    ).selections(AnyCategoryFragmentSelections.__root).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getSearchCategories",
      type = AnySearchCategory.type.notNull().list().notNull()
    )
      .selections(__getSearchCategories)
      .build()
  )
}
