/*
 * Holds a location as latitude and longitude coordinates plus an optional postal code.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.Optional

data class PromiseLocation(
  val latitude: Double,
  val longitude: Double,
  val postalCode: Optional<String?> = Optional.Absent
)
