/*
 * Holds an address as six nullable strings: street, city, two complements, country code and postal
 * code.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class SupportInterventionContactAddressFragment(
  val address: String?,
  val city: String?,
  val complement1: String?,
  val complement2: String?,
  val countryCode: String?,
  val postalCode: String?
) : Fragment.Data
