package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.Optional

/**
 * Parameters to get available out-of-store promises
 */
data class GetOutOfStorePromisesParams(
  val offerId: String,
  val offerPrice: InputAmount,
  val destinationContext: Optional<PromiseOutOfStoreDestinationContext?> = Optional.Absent,
  val userContext: Optional<PromiseUserContextInput?> = Optional.Absent
)
