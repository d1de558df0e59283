/*
 * Holds a store's parsed data: its id, name and optional distance, plus three nested objects, each
 * pairing its __typename with another fragment's data.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class PromiseStoreInfoFragment(
  val address: Address,
  val coordinates: Coordinates,
  val distanceKm: Double?,
  val id: String,
  val name: String,
  val openingSchedule: OpeningSchedule
) : Fragment.Data {
  data class Address(
    val __typename: String,
    val storeAddressFragment: StoreAddressFragment
  )

  data class Coordinates(
    val __typename: String,
    val storeCoordinatesFragment: StoreCoordinatesFragment
  )

  data class OpeningSchedule(
    val __typename: String,
    val storeOpeningScheduleFragment: StoreOpeningScheduleFragment
  )
}
