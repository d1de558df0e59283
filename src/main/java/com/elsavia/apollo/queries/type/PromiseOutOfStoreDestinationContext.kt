/*
 * Input object for an out-of-store destination context. Every field defaults to Optional.Absent,
 * so an unset field can be told apart from an explicit null.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.Optional

data class PromiseOutOfStoreDestinationContext(
  val specifiedLocation: Optional<PromiseLocation?> = Optional.Absent,
  val currentCountryCode: Optional<String?> = Optional.Absent,
  val lastUsedPostalCode: Optional<String?> = Optional.Absent,
  val favoriteAddressPostalCode: Optional<String?> = Optional.Absent,
)
