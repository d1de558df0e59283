/*
 * Groups service offer ids with optional cart, user and line item ids.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.Optional

/**
 * Only serviceOfferIds has no default and must always be given.
 */
data class InputServiceProduct (
    val cartId : Optional<String?> =  Optional.absent(),
    val anonymousUserId : Optional<String?> =  Optional.absent(),
    val productLineItemId :  Optional<String?> =  Optional.absent(),
    val serviceOfferIds: List<String>
)
