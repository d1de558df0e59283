/*
 * Selects delivery detail data: a required address and carrier name, plus an optional delivery
 * date and planning-slot bounds. The address is not listed field by field; it reuses
 * DeliveryAddressFragmentSelections.__root through an inline fragment, so any change there flows
 * into this tree.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.DeliveryAddress
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.LocalDate
import com.elsavia.apollo.queries.type.LocalDateTime

/**
 * This object defines the selections for the HomeDeliveryDetail.
 */
object HomeDeliveryDetailFragmentSelections {
   /**
    * __typename is requested beside the fragment so the returned address carries its concrete type
    * name, against which the DeliveryAddress type condition is checked.
    */
   private val addressSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
         name = "__typename",
         type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
         typeCondition = "DeliveryAddress",
         possibleTypes = listOf("DeliveryAddress")
      ).selections(
         selections = DeliveryAddressFragmentSelections.__root
      ).build()
   )

   /**
    * Only address and carrierName are notNull; deliveryDate, endPlanningSlot and startPlanningSlot
    * may each be null.
    */
   private val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
         name = "address",
         type = DeliveryAddress.type.notNull()
      ).selections(
         selections = addressSelections
      ).build(),
      CompiledField.Builder(
         name = "carrierName",
         type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
         name = "deliveryDate",
         type = LocalDate.type
      ).build(),
      CompiledField.Builder(
         name = "endPlanningSlot",
         type = LocalDateTime.type
      ).build(),
      CompiledField.Builder(
         name = "startPlanningSlot",
         type = LocalDateTime.type
      ).build()
   )

   val __root: List<CompiledSelection>
      get() = rootSelections
}
