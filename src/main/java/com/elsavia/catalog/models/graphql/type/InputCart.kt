/*
 * Bundles an offer, a quantity and service ids for a cart, with optional cart, user and address.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.Optional

data class InputCart(
    val offerId: String,
    val quantity: Int,
    val cartId: Optional<String?> = Optional.Absent,
    val serviceIds: List<String>,
    val anonymousUserId: Optional<String?> = Optional.Absent,
    val address: Optional<InputCartAddress?> = Optional.Absent
)
