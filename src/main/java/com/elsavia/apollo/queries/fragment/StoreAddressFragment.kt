package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Content related to the postal address of an establishment
 */
data class StoreAddressFragment(
  /**
   * Department name
   */
  val departmentName: String?,
  val placeName: String?,
  /**
   * Postal code
   */
  val postalCode: String?,
  val street: String?
) : Fragment.Data
