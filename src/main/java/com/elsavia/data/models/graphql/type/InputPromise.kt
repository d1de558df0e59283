/*
 * GraphQL input object whose only required fields are the offer id and its InputAmount price;
 * every other field starts as Optional.Absent.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.Optional

/**
 * Absent fields are left out of the request, while Optional.Present(null) sends an explicit null.
 */
data class InputPromise(
 val offerId: kotlin.String,
  val favoriteAddressPostalCode: Optional<kotlin.String?> = Optional.Absent,
  val lastEnteredPostalCode: Optional<kotlin.String?> = Optional.Absent,
 val offerPrice: InputAmount,
  val favoriteSiteId: Optional<kotlin.String?> = Optional.Absent,
  val promiseLocation: Optional<PromiseLocation?> = Optional.Absent,
  val countryCode: Optional<kotlin.String?> = Optional.Absent,
  val inStoreSiteId: Optional<kotlin.String?> = Optional.Absent,
  val selectedSiteId: Optional<kotlin.String?> = Optional.Absent,
  val userContext: Optional<PromiseUserContextInput?> = Optional.Absent
)
