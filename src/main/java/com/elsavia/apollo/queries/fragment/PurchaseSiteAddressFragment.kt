/*
 * Holds a purchase site's address, each part nullable, with a location that pairs its __typename
 * with geolocation fragment data.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class PurchaseSiteAddressFragment(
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
