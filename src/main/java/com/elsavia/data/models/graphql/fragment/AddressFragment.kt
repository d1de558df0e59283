/*
 * Holds an address from a GraphQL response; Location and Information each pair a type name with a
 * nested fragment, and nullable properties are fields allowed to be null.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class AddressFragment(
  val location: Location,
  val postalCode: String,
  val information: Information?,
  val addressLocality: String?,
  val addressDepartment: String,
  val addressCountry: String,
  val outsideInformation: String?,
  val streetAddress: String
) : Fragment.Data {
  data class Location(
    val __typename: String,
    val locationFragment: LocationFragment
  )

  data class Information(
    val __typename: String,
    val addressInformationFragment: AddressInformationFragment
  )
}
