/*
 * GraphQL input for a buyback cart in which only lastLineItemId is required. Fields left as
 * Optional.Absent are omitted from the request, unlike Optional.Present(null), which sends an
 * explicit null.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.Optional

data class InputBuybackCart(
  val cartId: Optional<String?> = Optional.Absent,
  val anonymousUserId: Optional<String?> = Optional.Absent,
  val lastLineItemId: String,
  val estimation: Optional<InputEstimationProduct?> = Optional.Absent,
)
