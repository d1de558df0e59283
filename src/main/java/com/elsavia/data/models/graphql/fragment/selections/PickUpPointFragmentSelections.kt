/*
 * Selects a pickup point: a non-null id, network and label, an optional address and optional
 * opening hours each read through their own fragment selections, and an optional integer
 * parcelRetentionDuration. The two private lists add __typename to each nested spread, and __root
 * attaches them under address and openingHours.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLInt
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.OpeningHours
import com.elsavia.data.models.graphql.type.PickupPointAddress

object PickUpPointFragmentSelections {
  /**
   * Reuses PickUpPointAddressFragmentSelections, the same address selection
   * PickupDeliveryDetailFragmentSelections nests under pickupAddress.
   */
  private val __address: List<CompiledSelection> = listOf(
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
   * Opening hours are read through OpeningHoursFragmentSelections once __typename matches
   * OpeningHours.
   */
  private val __openingHours: List<CompiledSelection> = listOf(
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

  /**
   * address and openingHours are nullable here, so a pickup point with neither still fits this
   * selection as long as id, network and label are present. parcelRetentionDuration is a nullable
   * integer.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "network",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "address",
      type = PickupPointAddress.type
    ).selections(__address).build(),
    CompiledField.Builder(
      name = "openingHours",
      type = OpeningHours.type
    ).selections(__openingHours).build(),
    CompiledField.Builder(
      name = "parcelRetentionDuration",
      type = GraphQLInt.type
    ).build()
  )
}
