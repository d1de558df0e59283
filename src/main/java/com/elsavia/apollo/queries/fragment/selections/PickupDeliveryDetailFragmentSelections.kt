/*
 * Describes the fields read for a pickup delivery detail: who collected it, a label, the pickup
 * address and its opening hours. The address and opening-hours objects each have a private
 * sub-selection that combines __typename with a fragment whose fields come from another selection
 * object. __root refers to those lists, so they are declared above it and are already initialised
 * when it is built.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.OpeningHours
import com.elsavia.apollo.queries.type.PickupPointAddress

object PickupDeliveryDetailFragmentSelections {
  /**
   * Address fields are taken from PickupPointAddressFragmentSelections, which in turn nests a
   * geolocation sub-selection.
   */
  private val __pickupAddress: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PickupPointAddress",
      possibleTypes = listOf(
        "PickupPointAddress"
      )
    ).selections(
      selections = PickupPointAddressFragmentSelections.__root
    ).build()
  )

  /**
   * Opening-hours fields come from OpeningHoursFragmentSelections when the returned type is
   * OpeningHours.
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
    ).selections(
      selections = OpeningHoursFragmentSelections.__root
    ).build()
  )

  /**
   * label and pickupAddress are selected as non-null, while collectedBy and pickupOpeningHours may
   * be null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "collectedBy",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "pickupAddress",
      type = PickupPointAddress.type.notNull()
    ).selections(
      selections = __pickupAddress
    ).build(),
    CompiledField.Builder(
      name = "pickupOpeningHours",
      type = OpeningHours.type
    ).selections(
      selections = __pickupOpeningHours
    ).build()
  )
}
