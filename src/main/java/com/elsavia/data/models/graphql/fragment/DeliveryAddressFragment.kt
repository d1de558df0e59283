/*
 * Holds a delivery contact and address in which every field may be null and no __typename is kept.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class DeliveryAddressFragment(
  val givenName: String?,
  val familyName: String?,
  val email: String?,
  val phoneNumber: String?,
  val streetAddress: String?,
  val postalCode: String?,
  val addressLocality: String?
) : Fragment.Data
