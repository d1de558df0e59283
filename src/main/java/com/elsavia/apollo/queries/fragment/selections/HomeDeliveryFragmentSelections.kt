/*
 * Selects one home delivery option: its method, an availability window, an express flag, and two
 * nested objects, shippingCost and advantage, whose fields come from AmountFragmentSelections and
 * DeliveryAdvantageFragmentSelections. Each nested object goes through a wrapper list holding
 * __typename plus an inline fragment. Both wrappers are declared before rootSelections, which
 * reads them while the object initializes.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.AdvantageDelivery
import com.elsavia.apollo.queries.type.Amount
import com.elsavia.apollo.queries.type.GraphQLBoolean
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.HomeDeliveryMethod
import com.elsavia.apollo.queries.type.LocalDateTime

/**
 * This object defines the selections for the HomeDelivery.
 */
object HomeDeliveryFragmentSelections {
   /**
    * Wrapper for shippingCost: the fragment applies when the returned type name is Amount, its
    * only possible type, and then contributes the fields of AmountFragmentSelections.__root.
    */
   private val shippingCostSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
         name = "__typename",
         type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
         typeCondition = "Amount",
         possibleTypes = listOf("Amount")
      ).selections(
         selections = AmountFragmentSelections.__root
      ).build()
   )

   /**
    * Same pattern as shippingCostSelections for the advantage object, with AdvantageDelivery as
    * both type condition and sole possible type.
    */
   private val advantageSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
         name = "__typename",
         type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
         typeCondition = "AdvantageDelivery",
         possibleTypes = listOf("AdvantageDelivery")
      ).selections(
         selections = DeliveryAdvantageFragmentSelections.__root
      ).build()
   )

   /**
    * method is the only non-null field, so a delivery with no dates, no shipping cost, no express
    * flag or no advantage still fits, each of those coming back null.
    */
   private val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
         name = "method",
         type = HomeDeliveryMethod.type.notNull()
      ).build(),
      CompiledField.Builder(
         name = "availabilityStartDate",
         type = LocalDateTime.type
      ).build(),
      CompiledField.Builder(
         name = "availabilityEndDate",
         type = LocalDateTime.type
      ).build(),
      CompiledField.Builder(
         name = "shippingCost",
         type = Amount.type
      ).selections(
         selections = shippingCostSelections
      ).build(),
      CompiledField.Builder(
         name = "isExpress",
         type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
         name = "advantage",
         type = AdvantageDelivery.type
      ).selections(
         selections = advantageSelections
      ).build()
   )

   val __root: List<CompiledSelection>
      get() = rootSelections
}
