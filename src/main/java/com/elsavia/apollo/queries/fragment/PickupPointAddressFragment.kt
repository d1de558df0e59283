/*
 * Holds four optional address fields; location pairs a non-null __typename with its geolocation
 * fragment data.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class PickupPointAddressFragment(
  val addressLocality: String?,
  val location: Location?,
  val postalCode: String?,
  val streetAddress: String?
) : Fragment.Data {
  data class Location(
    val __typename: String,
    val geolocationFragment: GeolocationFragment
  )
}
