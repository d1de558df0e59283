/*
 * Holds the optional address parts of a pick-up point, with an optional location that wraps a type
 * name and a geolocation fragment.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

public data class PickUpPointAddressFragment(
  public val streetAddress: String?,
  public val postalCode: String?,
  public val addressLocality: String?,
  public val location: Location?,
) : Fragment.Data {
  public data class Location(
    public val __typename: String,
    public val geolocationFragment: GeolocationFragment,
  )
}
