/*
 * Selects the featured content widget, which here is only its list of items; each item's fields
 * come from HomeFeaturedContentWidgetItemFragmentSelections through an inline fragment on
 * FeaturedContentWidgetItem.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.FeaturedContentWidgetItem
import com.elsavia.apollo.queries.type.GraphQLString

/**
 * This object defines the selections for the HomeFeaturedContentWidget.
 */
object HomeFeaturedContentWidgetFragmentSelections {
   /**
    * Applied to each element of items, not to the list as a whole.
    */
   private val itemsSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
         name = "__typename",
         type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
         typeCondition = "FeaturedContentWidgetItem",
         possibleTypes = listOf("FeaturedContentWidgetItem")
      ).selections(
         selections = HomeFeaturedContentWidgetItemFragmentSelections.__root
      ).build()
   )

   /**
    * notNull().list().notNull() makes both the list and every element non-null: an empty list
    * fits, but a null list or a null entry does not.
    */
   private val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
         name = "items",
         type = FeaturedContentWidgetItem.type.notNull().list().notNull()
      ).selections(
         selections = itemsSelections
      ).build()
   )

   val __root: List<CompiledSelection>
      get() = rootSelections
}
