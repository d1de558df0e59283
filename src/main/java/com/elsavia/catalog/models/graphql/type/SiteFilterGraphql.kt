/*
 * Immutable value of latitude, longitude, distance and max; all required, none range-checked.
 */
package com.elsavia.catalog.models.graphql.type

data class SiteFilterGraphql(
  val latitude: Double,
  val longitude: Double,
  val distance: Int,
  val max: Int,
)
