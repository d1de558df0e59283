/*
 * Input carrying a coordinate pair plus distance and max limits, all required.
 */
package com.elsavia.data.models.graphql.type

data class SiteFilterGraphql(
  val latitude: Double,
  val longitude: Double,
  val distance: Int,
  val max: Int,
)
