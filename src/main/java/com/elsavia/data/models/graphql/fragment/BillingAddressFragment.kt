package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * BillingAddressFragment is a data class that represents the billing address
 * fragment. It includes information such as the given name, family name,
 * street address, postal code, city, country, company name, company type,
 * and company category.
 */
data class BillingAddressFragment (
  val givenName: String,
  val familyName: String,
  val streetAddress: String,
  val postalCode: String,
  val city: String,
  val country: String,
  val companyName: String?,
  val companyType: String?,
  val companyCategory: String?
) : Fragment.Data
