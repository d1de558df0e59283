/*
 * Holds the variables for a recommendation request. Only widgetIds is required; each other field
 * defaults to Optional.Absent and is left out of the request unless it is given a value.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.Optional

data class RecommendationInput(
  val widgetIds: List<String>,
  val productId: Optional<String?> = Optional.Absent,
  val profileId: Optional<String?> = Optional.Absent,
  val siteId: Optional<String?> = Optional.Absent,
  val postalCode: Optional<String?> = Optional.Absent,
  val productBrand: Optional<String?> = Optional.Absent,
  val productPseudoCategory: Optional<String?> = Optional.Absent,
  val productPrice: Optional<Double?> = Optional.Absent
)
