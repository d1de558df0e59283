/*
 * Holds four required city strings: zipCode, inseeCode, cityName and countryCode.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class CityFragment(
  val zipCode: String,
  val inseeCode: String,
  val cityName: String,
  val countryCode: String
) : Fragment.Data
