/*
 * Input with a required latitude, longitude and postal code, plus an optional country code that
 * defaults to Absent.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.Optional

data class PromiseCoordinatesInput(
  val latitude: Double,
  val longitude: Double,
  val postalCode: String,
  val countryCode: Optional<String> = Optional.Absent,
)
