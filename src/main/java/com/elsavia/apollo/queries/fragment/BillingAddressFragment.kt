/*
 * Holds a billing address from a GraphQL response; the three company fields may be null, all
 * others are required.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class BillingAddressFragment(
  val city: String,
  val companyCategory: String?,
  val companyName: String?,
  val companyType: String?,
  val country: String,
  val familyName: String,
  val givenName: String,
  val postalCode: String,
  val streetAddress: String
) : Fragment.Data
