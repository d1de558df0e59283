/*
 * Requires an offer id and offer price; each other field defaults to Optional.Absent, so callers
 * set only the postal, site, location or country values they have. Each Optional wraps a nullable
 * type, so a value can be absent or an explicit null.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.Optional

data class InputPromise(
  val offerId: String,
  val favoriteAddressPostalCode: Optional<String?> = Optional.Absent,
  val lastEnteredPostalCode: Optional<String?> = Optional.Absent,
  val offerPrice: InputAmount,
  val favoriteSiteId: Optional<String?> = Optional.Absent,
  val promiseLocation: Optional<PromiseLocation?> = Optional.Absent,
  val countryCode: Optional<String?> = Optional.Absent,
  val inStoreSiteId: Optional<String?> = Optional.Absent
)
