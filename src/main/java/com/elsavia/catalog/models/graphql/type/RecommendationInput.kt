/*
 * widgetIds and productId are required. profileId, siteId and postalCode default to
 * Optional.Absent, which is not the same as Optional.Present(null).
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.Optional

data class RecommendationInput(
  val widgetIds: List<String>,
  val productId: String,
  val profileId: Optional<String?> = Optional.Absent,
  val siteId: Optional<String?> = Optional.Absent,
  val postalCode: Optional<String?> = Optional.Absent
)
