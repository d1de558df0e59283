/*
 * Selects the exclusive offers widget: a required title and a required list of items, each shaped
 * by HomepageExclusiveOfferWidgetItemFragmentSelections. This object sits one level above the item
 * selections and includes them through an inline fragment rather than copying their fields.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.HomepageExclusiveOfferWidgetItem

/**
 * This object defines the selections for the HomepageExclusiveOffersWidget.
 */
object HomepageExclusiveOffersWidgetFragmentSelections {
   /**
    * Applied to every element of items, with __typename requested so each element can be matched
    * to the HomepageExclusiveOfferWidgetItem condition.
    */
   private val itemsSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
         name = "__typename",
         type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
         typeCondition = "HomepageExclusiveOfferWidgetItem",
         possibleTypes = listOf("HomepageExclusiveOfferWidgetItem")
      ).selections(
         selections = HomepageExclusiveOfferWidgetItemFragmentSelections.__root
      ).build()
   )

   /**
    * items is a non-null list of non-null elements, so [] fits while a null list or a null element
    * does not.
    */
   private val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
         name = "title",
         type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
         name = "items",
         type = HomepageExclusiveOfferWidgetItem.type.notNull().list().notNull()
      ).selections(
         selections = itemsSelections
      ).build()
   )

   val __root: List<CompiledSelection>
      get() = rootSelections
}
