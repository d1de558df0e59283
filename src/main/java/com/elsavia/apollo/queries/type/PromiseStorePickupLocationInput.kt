/*
 * Input object with coordinates, storeId and radiusKm, each defaulting to Optional.Absent so it
 * stays unset until given a value.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.Optional

data class PromiseStorePickupLocationInput(
  val coordinates: Optional<PromiseCoordinatesInput?> = Optional.Absent,
  val storeId: Optional<String?> = Optional.Absent,
  val radiusKm: Optional<Double?> = Optional.Absent,
)
