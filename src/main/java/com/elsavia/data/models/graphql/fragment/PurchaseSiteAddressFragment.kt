/*
 * Holds optional address parts for a purchase site and an optional location pairing a __typename
 * with GeolocationFragment data.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class PurchaseSiteAddressFragment(
    val streetAddress: String?,
    val postalCode: String?,
    val addressLocality: String?,
    val location: Location?
) : Fragment.Data {
    data class Location(val __typename: String, val geolocationFragment: GeolocationFragment)
}
