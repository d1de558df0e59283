/*
 * Holds a company's postal address; address, city and zipCode are required, the other six may be
 * null.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class CompanyAddressFragment(
  val address: String,
  val cedexCode: String?,
  val cedexLabel: String?,
  val city: String,
  val cityCode: String?,
  val complement: String?,
  val countryCode: String?,
  val postalBox: String?,
  val zipCode: String,
) : Fragment.Data
