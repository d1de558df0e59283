/*
 * Describes a GraphQL cart input object with a required offer id, quantity and list of service
 * ids; every other field is optional.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.Optional

/**
 * A field left at its Optional.Absent default is left out of the sent input, while
 * Optional.Present(null) sends an explicit null.
 */
data class InputCart(
  val offerId: String,
  val quantity: Int,
  val searchId: Optional<String?> = Optional.Absent,
  val cartId: Optional<String?> = Optional.Absent,
  val serviceIds: List<String>,
  val mobileInsuranceService: Optional<InputCartMobileInsuranceService?> = Optional.Absent,
  val otherOfferIdsProducts: Optional<List<String>?> = Optional.Absent,
  val appleCarePlusService: Optional<InputCartAppleCarePlusService?> = Optional.Absent,
  val anonymousUserId: Optional<String?> = Optional.Absent,
  val address: Optional<InputCartAddress?> = Optional.Absent
)
