/*
 * Selects the pickup details of a delivery: an optional collectedBy, a non-null label, optional
 * opening hours and a required pickup address. Opening hours and the address are nested through
 * OpeningHoursFragmentSelections and PickUpPointAddressFragmentSelections, each behind a pair of
 * __typename and a spread.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.OpeningHours
import com.elsavia.data.models.graphql.type.PickupPointAddress

object PickupDeliveryDetailFragmentSelections {
  /**
   * The same opening-hours selection as __openingHours in PickUpPointFragmentSelections, under a
   * different field name.
   */
  private val __pickupOpeningHours: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "OpeningHours",
      possibleTypes = listOf(
            "OpeningHours"
          )
    ).selections(OpeningHoursFragmentSelections.__root).build()
  )

  private val __pickupAddress: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PickupPointAddress",
      possibleTypes = listOf("PickupPointAddress")
    ).selections(PickUpPointAddressFragmentSelections.__root).build()
  )

  /**
   * Unlike in PickUpPointFragmentSelections, pickupAddress is PickupPointAddress.type.notNull(),
   * so the address object must be present here even though every field inside it may be null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "collectedBy",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "pickupOpeningHours",
      type = OpeningHours.type
    ).selections(__pickupOpeningHours).build(),
    CompiledField.Builder(
      name = "pickupAddress",
      type = PickupPointAddress.type.notNull()
    ).selections(__pickupAddress).build()
  )
}
