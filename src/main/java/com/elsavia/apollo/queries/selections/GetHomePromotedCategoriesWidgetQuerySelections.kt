/*
 * Describes the root selection of the query for the homepage promoted categories widget. The
 * nullable root field selects a non-null title and subTitle and a non-null items list, and each
 * item selects __typename plus the PromotedCategoriesWidgetItem fragment fields. __items is
 * declared before the widget list, and the widget list before __root, because each reads the one
 * before it as the object initializes.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.fragment.selections.PromotedCategoriesWidgetItemFragmentSelections
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.PromotedCategoriesWidget
import com.elsavia.apollo.queries.type.PromotedCategoriesWidgetItem

object GetHomePromotedCategoriesWidgetQuerySelections {
  private val __items: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PromotedCategoriesWidgetItem",
      possibleTypes = listOf("PromotedCategoriesWidgetItem")
    ).selections(PromotedCategoriesWidgetItemFragmentSelections.__root).build()
  )

  /**
   * items is a non-null list of non-null PromotedCategoriesWidgetItem entries: the list may be
   * empty but neither the list nor an item may be null.
   */
  private val __homepagePromotedCategoriesWidget: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "items",
      type = PromotedCategoriesWidgetItem.type.notNull().list().notNull()
    ).selections(__items).build(),
    CompiledField.Builder(
      name = "subTitle",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "homepagePromotedCategoriesWidget",
      type = PromotedCategoriesWidget.type
    ).selections(__homepagePromotedCategoriesWidget).build()
  )
}
