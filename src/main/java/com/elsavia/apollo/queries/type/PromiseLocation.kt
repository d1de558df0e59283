/*
 * Holds required coordinates plus an optional postal code that defaults to Absent.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.Optional

data class PromiseLocation(
  val latitude: Double,
  val longitude: Double,
  val postalCode: Optional<String> = Optional.Absent,
)
