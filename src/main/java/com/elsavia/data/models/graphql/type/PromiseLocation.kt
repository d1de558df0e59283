/*
 * Holds coordinates, with a postal code left out of the input unless set.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.Optional

data class PromiseLocation(
  val latitude: Double,
  val longitude: Double,
  val postalCode: Optional<String> = Optional.Absent
)
