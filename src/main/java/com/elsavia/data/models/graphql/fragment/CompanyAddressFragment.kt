/*
 * Holds a company address read from a GraphQL fragment; address, city and zipCode are required,
 * the rest may be null.
 */
package com.elsavia.data.models.graphql.fragment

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
  val zipCode: String
) : Fragment.Data
