/*
 * Holds a site's geo data: identifier, type, active flag, and an address with postal code, country
 * and coordinates.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class SiteGeoFragment(
  val siteId: String,
  val type: String,
  val active: Boolean,
  val address: Address,
) : Fragment.Data {
  data class Address(
    val postalCode: String,
    val addressCountry: String,
    val location: Location,
  )

  data class Location(
    val lat: Double,
    val lon: Double,
  )
}
