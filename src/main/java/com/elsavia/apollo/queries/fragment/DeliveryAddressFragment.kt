/*
 * Carries a delivery contact and address with every field nullable, so any subset may be absent
 * from a response.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class DeliveryAddressFragment(
  val addressCountry: String?,
  val addressLocality: String?,
  val cityCode: String?,
  val email: String?,
  val familyName: String?,
  val givenName: String?,
  val phoneNumber: String?,
  val postalCode: String?,
  val streetAddress: String?
) : Fragment.Data
