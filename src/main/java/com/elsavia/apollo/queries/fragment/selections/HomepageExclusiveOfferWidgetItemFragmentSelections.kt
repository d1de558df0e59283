/*
 * Selects one exclusive offer item: a required product, title and status, and an optional start
 * date. The product's fields are not spelled out here; they come from
 * ProductLightFragmentSelections.__root through an inline fragment on Product, preceded by
 * __typename.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.HomepageExclusiveOfferWidgetItemStatus
import com.elsavia.apollo.queries.type.OffsetDateTime
import com.elsavia.apollo.queries.type.Product

/**
 * This object defines the selections for the HomepageExclusiveOfferWidgetItem.
 */
object HomepageExclusiveOfferWidgetItemFragmentSelections {
   /**
    * Declared before rootSelections, which reads it during object initialization; Product is the
    * fragment's only possible type.
    */
   private val productSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
         name = "__typename",
         type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
         typeCondition = "Product",
         possibleTypes = listOf("Product")
      ).selections(
         selections = ProductLightFragmentSelections.__root
      ).build()
   )

   /**
    * Of the four fields only startDate may be null; product, status and title are notNull, and
    * status uses the HomepageExclusiveOfferWidgetItemStatus type.
    */
   private val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
         name = "product",
         type = Product.type.notNull()
      ).selections(
         selections = productSelections
      ).build(),
      CompiledField.Builder(
         name = "startDate",
         type = OffsetDateTime.type
      ).build(),
      CompiledField.Builder(
         name = "status",
         type = HomepageExclusiveOfferWidgetItemStatus.type.notNull()
      ).build(),
      CompiledField.Builder(
         name = "title",
         type = GraphQLString.type.notNull()
      ).build()
   )

   val __root: List<CompiledSelection>
      get() = rootSelections
}
