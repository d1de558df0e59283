/*
 * Holds parsed pickup delivery details: label and pickupAddress are required, collectedBy and
 * pickupOpeningHours may be null, and each nested type pairs __typename with a fragment.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class PickupDeliveryDetailFragment(
  val collectedBy: String?,
  val label: String,
  val pickupAddress: PickupAddress,
  val pickupOpeningHours: PickupOpeningHours?
) : Fragment.Data {
  data class PickupAddress(
    val __typename: String,
    val pickupPointAddressFragment: PickupPointAddressFragment
  )

  data class PickupOpeningHours(
    val __typename: String,
    val openingHoursFragment: OpeningHoursFragment
  )
}
